/*
 * Reports a rejected current password, with a fixed error code and no message or cause.
 */
package de.fenrorel.lounge.ui.account;

import de.fenrorel.lounge.diagnostics.ErrorCodes;

public final class IncorrectPasswordException extends ChangePasswordException {

    public IncorrectPasswordException() {
        super(ErrorCodes.CHANGE_PASSWORD_WRONG_PASSWORD, null, null);
    }
}
