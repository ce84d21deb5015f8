/*
 * Error type pairing a message with a cause; bypasses Exception handlers.
 */
package de.fenrorel.lounge.tracing;

final class NonFatalWarning extends Error {
    public NonFatalWarning(String errorMessage, Throwable cause) {
        super(errorMessage, cause);
    }
}
