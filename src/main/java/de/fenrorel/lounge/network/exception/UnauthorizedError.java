/*
 * Error marking an unauthorized state, with a fromServer flag; every constructor funnels into the
 * two-argument one.
 */
package de.fenrorel.lounge.network.exception;

public final class UnauthorizedError extends Error {
    public final boolean fromServer;

    public UnauthorizedError() {
        // Mask 3 sets both bits, so this form has a null cause and fromServer true.
        this((Throwable) null, 3);
    }

    public UnauthorizedError(Throwable cause) {
        this(cause, false);
    }

    // Bit 2 of the mask drops the cause, bit 1 sets the flag.
    public UnauthorizedError(Throwable cause, int mask) {
        this((mask & 2) != 0 ? null : cause, (mask & 1) != 0);
    }

    public UnauthorizedError(Throwable cause, boolean fromServer) {
        super(cause);
        this.fromServer = fromServer;
    }
}
