/*
 * Abstract password-change failure that just forwards error code, message and cause to
 * BusinessOperationException; no cases are declared here.
 */
package de.fenrorel.lounge.ui.account;

import de.fenrorel.lounge.diagnostics.BusinessOperationException;
import de.fenrorel.lounge.diagnostics.ErrorCodes;

public abstract class ChangePasswordException extends BusinessOperationException {

    public ChangePasswordException(ErrorCodes errorCode, String message, Throwable cause) {
        super(errorCode, message, cause);
    }
}
