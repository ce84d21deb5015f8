package de.fenrorel.lounge.domain.auth;

import de.fenrorel.lounge.authentication.data.AuthErrorData;

/**
 * Only the cause goes to super, so getMessage() reflects the cause, not the message field.
 */
public final class AuthDomainException extends RuntimeException {
    public static final int defaultCode = 0;
    public final AuthErrorType errorType;
    public final String message;
    public final AuthErrorData data;

    public AuthDomainException(AuthErrorType errorType, String message, Throwable cause, AuthErrorData data) {
        super(cause);
        this.errorType = errorType;
        this.message = message;
        this.data = data;
    }

    public static enum AuthErrorType {
        CONFIRM_PASSWORD,
        TNC,
        UNAUTHORIZED,
        UNKNOWN,
        FACEBOOK_MISSING_EMAIL,
    }
}
