/*
 * Final cart failure for an out-of-stock item; the (cause, message) constructor fills in
 * CART_OUT_OF_STOCK, and the other one accepts any code.
 */
package de.fenrorel.lounge.cart.domain;

import de.fenrorel.lounge.diagnostics.ErrorCodes;

public final class OutOfStockCartDomainException extends CartDomainException {
    public OutOfStockCartDomainException(ErrorCodes errorCode, String message, Throwable cause) {
        super(errorCode, message, cause);
    }

    public OutOfStockCartDomainException(Throwable cause, String message) {
        this(ErrorCodes.CART_OUT_OF_STOCK, message, cause);
    }
}
