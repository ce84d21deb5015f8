/*
 * Package-private Error subclass with a message and cause. Handlers that catch only Exception will
 * not stop it.
 */
package de.fenrorel.lounge.tracing.watchdog;

final class NonFatalWarning extends Error {
    public NonFatalWarning(String message, Throwable cause) {
        super(message, cause);
    }
}
