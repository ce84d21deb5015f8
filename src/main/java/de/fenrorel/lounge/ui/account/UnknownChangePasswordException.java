/*
 * Carries any other password change failure, passing its code, message and cause straight to
 * ChangePasswordException.
 */
package de.fenrorel.lounge.ui.account;

import de.fenrorel.lounge.diagnostics.ErrorCodes;

public final class UnknownChangePasswordException extends ChangePasswordException {

    public UnknownChangePasswordException(ErrorCodes errorCode, String errorMessage, Throwable throwable) {
        super(errorCode, errorMessage, throwable);
    }
}
