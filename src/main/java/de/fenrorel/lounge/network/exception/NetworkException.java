/*
 * Unchecked exception for network failures that can wrap the underlying cause.
 */
package de.fenrorel.lounge.network.exception;

public final class NetworkException extends RuntimeException {
    public NetworkException() {
        // The cast selects the cause constructor, leaving both cause and message null.
        super((Throwable) null);
    }

    public NetworkException(Throwable cause) {
        super(cause);
    }
}
