package de.fenrorel.lounge.cart.domain;

import de.fenrorel.lounge.diagnostics.ErrorCodes;

/**
 * The cart holds no items (or the backend answered 404 for it).
 */
public final class EmptyCartDomainException extends CartDomainException {
    public EmptyCartDomainException(Throwable cause) {
        super(ErrorCodes.CART_EMPTY_BASKET, null, cause);
    }
}
