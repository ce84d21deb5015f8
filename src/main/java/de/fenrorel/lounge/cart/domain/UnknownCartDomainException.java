package de.fenrorel.lounge.cart.domain;

import de.fenrorel.lounge.diagnostics.ErrorCodes;

/**
 * Any cart failure that no other cart exception describes; keeps the backend's message if any.
 */
public final class UnknownCartDomainException extends CartDomainException {
    public UnknownCartDomainException(Throwable cause) {
        this(cause, null);
    }

    public UnknownCartDomainException(Throwable cause, String message) {
        super(ErrorCodes.CART_UNKNOWN, message, cause);
    }
}
