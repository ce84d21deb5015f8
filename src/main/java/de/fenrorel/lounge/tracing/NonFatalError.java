/*
 * Error subclass carrying message and cause; unchecked, missed by catch (Exception).
 */
package de.fenrorel.lounge.tracing;

final class NonFatalError extends Error {
    public NonFatalError(String errorMessage, Throwable cause) {
        super(errorMessage, cause);
    }
}
