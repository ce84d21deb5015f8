/*
 * Package-private Error subclass holding a message and cause. As an Error, it passes through
 * handlers that catch Exception.
 */
package de.fenrorel.lounge.tracing.watchdog;

final class NonFatalInfo extends Error {
    public NonFatalInfo(String message, Throwable cause) {
        super(message, cause);
    }
}
