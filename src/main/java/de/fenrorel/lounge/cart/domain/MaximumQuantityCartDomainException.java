/*
 * Final cart failure for adding past the maximum quantity; the two-argument constructor supplies
 * CART_MAX_QUANTITY_ADDED, the other accepts any code.
 */
package de.fenrorel.lounge.cart.domain;

import de.fenrorel.lounge.diagnostics.ErrorCodes;

public final class MaximumQuantityCartDomainException extends CartDomainException {
    public MaximumQuantityCartDomainException(ErrorCodes errorCode, String message, Throwable cause) {
        super(errorCode, message, cause);
    }

    /**
     * Takes the cause first, then the message.
     */
    public MaximumQuantityCartDomainException(Throwable cause, String message) {
        this(ErrorCodes.CART_MAX_QUANTITY_ADDED, message, cause);
    }
}
