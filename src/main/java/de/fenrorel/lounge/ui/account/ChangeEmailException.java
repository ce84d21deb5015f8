/*
 * Groups the failures of an email change under one abstract business exception: two fixed cases
 * carry their own error code with no message or cause, and a catch-all case passes through any
 * code, message and cause.
 */
package de.fenrorel.lounge.ui.account;

import de.fenrorel.lounge.diagnostics.BusinessOperationException;
import de.fenrorel.lounge.diagnostics.ErrorCodes;

public abstract class ChangeEmailException extends BusinessOperationException {

    public static final class IncorrectPasswordException extends ChangeEmailException {
        public IncorrectPasswordException() {
            super(ErrorCodes.CHANGE_EMAIL_WRONG_PASSWORD, null, null);
        }
    }

    public static final class UnableToUpdateEmailException extends ChangeEmailException {
        public UnableToUpdateEmailException() {
            super(ErrorCodes.CHANGE_EMAIL_UNABLE_TO_UPDATE, null, null);
        }
    }

    /**
     * Takes whatever code the caller supplies, so it covers outcomes without a fixed subclass.
     */
    public static final class UnknownChangeEmailException extends ChangeEmailException {
        public UnknownChangeEmailException(ErrorCodes errorCode, String message, Throwable cause) {
            super(errorCode, message, cause);
        }
    }

    public ChangeEmailException(ErrorCodes errorCode, String message, Throwable cause) {
        super(errorCode, message, cause);
    }
}
