/*
 * Throwable that returns the message stored by Throwable, unchanged.
 */
package de.fenrorel.payment.tracking;

public final class NetworkError extends Throwable {
    @Override
    public final String getMessage() {
        return super.getMessage();
    }
}
