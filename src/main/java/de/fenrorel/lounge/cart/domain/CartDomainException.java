/*
 * Abstract base for cart business failures, so callers can catch every cart error as one type;
 * each constructor passes an ErrorCodes value, a message and a cause on to
 * BusinessOperationException.
 */
package de.fenrorel.lounge.cart.domain;

import de.fenrorel.lounge.diagnostics.BusinessOperationException;
import de.fenrorel.lounge.diagnostics.ErrorCodes;

public abstract class CartDomainException extends BusinessOperationException {
    public CartDomainException(ErrorCodes errorCode, String message, Throwable cause) {
        super(errorCode, message == null ? null : message, cause);
    }

    public CartDomainException(ErrorCodes errorCode, String message, Throwable cause, int mask) {
        super(errorCode, message, cause);
    }
}
