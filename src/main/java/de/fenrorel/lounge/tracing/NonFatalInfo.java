/*
 * Unchecked Error wrapper holding a message and its cause throwable.
 */
package de.fenrorel.lounge.tracing;

final class NonFatalInfo extends Error {
    public NonFatalInfo(String errorMessage, Throwable cause) {
        super(errorMessage, cause);
    }
}
