/*
 * A Throwable whose getMessage and getCause always return null. Every LogicError equals every
 * other one, and all share hash 0, which keeps equals and hashCode consistent; toString returns a
 * fixed string.
 */
package de.fenrorel.payment.tracking;

public final class LogicError extends Throwable {
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LogicError)) {
            return false;
        }
        return true;
    }

    @Override
    public final Throwable getCause() {
        return null;
    }

    @Override
    public final String getMessage() {
        return null;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final String toString() {
        return "LogicError(message=null, cause=null)";
    }
}
