/*
 * Final cart failure for a size conflict that can be recovered; the (cause, message) constructor
 * supplies CART_RECOVERABLE_SIZE_CONFLICT, and the other takes any ErrorCodes value.
 */
package de.fenrorel.lounge.cart.domain;

import de.fenrorel.lounge.diagnostics.ErrorCodes;

public final class RecoverableSizeConflictCartDomainException extends CartDomainException {
    public RecoverableSizeConflictCartDomainException(ErrorCodes errorCode, String message, Throwable cause) {
        super(errorCode, message, cause);
    }

    public RecoverableSizeConflictCartDomainException(Throwable cause, String message) {
        this(ErrorCodes.CART_RECOVERABLE_SIZE_CONFLICT, message, cause);
    }
}
