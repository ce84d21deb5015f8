/*
 * Package-private Error subclass wrapping a message and cause. Being an Error, it is not caught by
 * catch blocks for Exception.
 */
package de.fenrorel.lounge.tracing.watchdog;

final class NonFatalError extends Error {
    public NonFatalError(String message, Throwable cause) {
        super(message, cause);
    }
}
