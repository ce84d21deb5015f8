/*
 * Unchecked wrapper that carries a failure as its cause; its type is visible only inside this
 * package.
 */
package de.fenrorel.lounge.tracking.braze;

final class BrazeEventException extends RuntimeException {
    public BrazeEventException(Throwable cause) {
        super(cause);
    }
}
