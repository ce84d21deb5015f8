package de.fenrorel.lounge.domain.auth;

import de.fenrorel.lounge.domain.common.BaseApiExceptionMapper;
import de.fenrorel.lounge.entity.data.AuthenticationCredentials;
import de.fenrorel.lounge.entity.data.AuthenticationResponse;
import de.fenrorel.lounge.network.data.model.ErrorBody;
import de.fenrorel.lounge.util.JsonConverter;

import java.net.HttpURLConnection;
import retrofit2.HttpException;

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

    /**
     * Maps a failed e-mail login, registration or password confirmation: HTTP 401 means wrong
     * credentials; the API codes 101 (terms to accept), 102 (password to confirm) and 105 (a
     * Facebook account without e-mail) get their own types, anything else is UNKNOWN.
     */
    public static class AuthExceptionMapper extends BaseApiExceptionMapper<AuthenticationResponse> {
        private final AuthenticationCredentials credentials;

        public AuthExceptionMapper(JsonConverter converter, AuthenticationCredentials credentials) {
            super(converter);
            this.credentials = credentials;
        }

        protected AuthErrorType typeOf(HttpException httpException, String apiCode) {
            if (httpException.code() == HttpURLConnection.HTTP_UNAUTHORIZED) return AuthErrorType.UNAUTHORIZED;
            if ("101".equals(apiCode)) return AuthErrorType.TNC;
            if ("102".equals(apiCode)) return AuthErrorType.CONFIRM_PASSWORD;
            if ("105".equals(apiCode)) return AuthErrorType.FACEBOOK_MISSING_EMAIL;
            return AuthErrorType.UNKNOWN;
        }

        @Override
        protected Throwable mapHttpException(HttpException httpException, ErrorBody errorBody) {
            String apiCode = errorBody == null ? null : errorBody.getCode();
            String message = errorBody == null ? null : errorBody.getMessage();
            return new AuthDomainException(typeOf(httpException, apiCode), message, httpException, credentials);
        }

        @Override
        protected Throwable mapGeneralException(Throwable throwable) {
            return new AuthDomainException(AuthErrorType.UNKNOWN, null, throwable, credentials);
        }
    }

    /** A social sign-in has no password to be wrong: only the API codes count, not HTTP 401. */
    public static class SocialAuthExceptionMapper extends AuthExceptionMapper {
        public SocialAuthExceptionMapper(JsonConverter converter, AuthenticationCredentials credentials) {
            super(converter, credentials);
        }

        @Override
        protected AuthErrorType typeOf(HttpException httpException, String apiCode) {
            AuthErrorType type = super.typeOf(httpException, apiCode);
            return type == AuthErrorType.UNAUTHORIZED ? AuthErrorType.UNKNOWN : type;
        }
    }

    /** An e-mail confirmation whose hash the shop doesn't know (HTTP 404) is DOI_HASH_NOT_FOUND. */
    public static class DoiConfirmationExceptionMapper extends AuthExceptionMapper {
        public DoiConfirmationExceptionMapper(JsonConverter converter) {
            super(converter, null);
        }

        @Override
        protected AuthErrorType typeOf(HttpException httpException, String apiCode) {
            return httpException.code() == HttpURLConnection.HTTP_NOT_FOUND ? AuthErrorType.DOI_HASH_NOT_FOUND : AuthErrorType.UNKNOWN;
        }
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
