/*
 * Final cart failure for a size conflict that cannot be recovered: the three-argument constructor
 * takes any ErrorCodes value, while the two-argument one fixes CART_IRRECOVERABLE_SIZE_CONFLICT.
 */
package de.fenrorel.lounge.cart.domain;

import de.fenrorel.lounge.diagnostics.ErrorCodes;

public final class IrrecoverableSizeConflictCartDomainException extends CartDomainException {
    public IrrecoverableSizeConflictCartDomainException(ErrorCodes errorCode, String message, Throwable cause) {
        super(errorCode, message, cause);
    }

    /**
     * Takes the cause before the message, the reverse of the order it passes them on.
     */
    public IrrecoverableSizeConflictCartDomainException(Throwable cause, String message) {
        this(ErrorCodes.CART_IRRECOVERABLE_SIZE_CONFLICT, message, cause);
    }
}
