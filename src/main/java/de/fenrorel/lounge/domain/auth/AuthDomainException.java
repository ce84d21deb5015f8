package de.fenrorel.lounge.domain.auth;

import de.fenrorel.lounge.entity.data.AuthenticationCredentials;

/**
 * Only the cause goes to super, so getMessage() reflects the cause, not the userMessage field.
 */
public final class AuthDomainException extends RuntimeException {
    public static final int defaultCode = 0;
    public final AuthErrorType type;
    public final String userMessage;
    public final AuthenticationCredentials credentials;

    public AuthDomainException(AuthErrorType errorType, String message, Throwable cause, AuthenticationCredentials data) {
        super(cause);
        this.type = errorType;
        this.userMessage = message;
        this.credentials = data;
    }

    public static enum AuthErrorType {
        CONFIRM_PASSWORD,
        TNC,
        UNAUTHORIZED,
        UNKNOWN,
        FACEBOOK_MISSING_EMAIL,
        DOI_HASH_NOT_FOUND,
    }
}
