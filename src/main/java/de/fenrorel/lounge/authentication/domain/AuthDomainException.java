/*
 * Defines the abstract base for authentication business errors and its concrete cases, each
 * passing an ErrorCodes value, a reason and a cause up to BusinessOperationException. Two cases
 * also carry public final fields: a terms version, or a confirmation id and token. The unknown
 * case fixes its own code and gives no reason, while the last case leaves the code to its caller,
 * so it can carry any ErrorCodes value.
 */
package de.fenrorel.lounge.authentication.domain;

import de.fenrorel.lounge.diagnostics.BusinessOperationException;
import de.fenrorel.lounge.diagnostics.ErrorCodes;

public abstract class AuthDomainException extends BusinessOperationException {

    public AuthDomainException(
            ErrorCodes errorCode, String reason, Throwable cause
    ) {
        super(errorCode, reason, cause);
    }

    // The int parameter is ignored.
    public AuthDomainException(
            ErrorCodes errorCode, String reason, Throwable cause, int flags
    ) {
        super(errorCode, reason, cause);
    }

    public static final class RequiresTnCAcceptanceException extends AuthDomainException {

        /**
         * The terms version is stored exactly as passed in, with no check, so it can be null.
         */
        public final String termsVersion;

        public RequiresTnCAcceptanceException(
                String reason,
                String termsVersion,
                Throwable cause
        ) {
            super(ErrorCodes.AUTH_REQUIRES_TNC_ACCEPTANCE, reason, cause);

            this.termsVersion = termsVersion;
        }
    }

    public static final class RequiresPasswordConfirmationException extends AuthDomainException {

        public final String confirmationId;
        public final String confirmationToken;
        public RequiresPasswordConfirmationException(
                String reason,
                Throwable cause,
                String confirmationId,
                String confirmationToken
        ) {
            super(ErrorCodes.AUTH_REQUIRES_PASSWORD_CONFIRM, reason, cause);
            this.confirmationId = confirmationId;
            this.confirmationToken = confirmationToken;
        }
    }

    public static final class UnknownAuthDomainException extends AuthDomainException {
        public UnknownAuthDomainException(Throwable cause) {
            // Passes a null reason, so only the AUTH_UNKNOWN code and the wrapped cause describe
            // the failure.
            super(ErrorCodes.AUTH_UNKNOWN, null, cause, 0);
        }
    }

    public static final class FacebookAccountMissingEmailException extends AuthDomainException {
        public FacebookAccountMissingEmailException(
                ErrorCodes errorCode,
                String reason,
                Throwable cause
        ) {
            super(errorCode, reason, cause);
        }
    }
}
