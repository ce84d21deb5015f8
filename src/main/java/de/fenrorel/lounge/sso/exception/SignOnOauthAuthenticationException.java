package de.fenrorel.lounge.sso.exception;

import de.fenrorel.lounge.diagnostics.ErrorCodes;

/**
 * Sign-on failure tagged SSO_AUTHENTICATION_ERROR that forwards its error code, cause and sub code
 * to SignOnException.
 */
public final class SignOnOauthAuthenticationException extends SignOnException {
    public final Integer errorCode3;

    public SignOnOauthAuthenticationException(String errorCode, Throwable cause, Integer subCode) {
        super(errorCode, cause, ErrorCodes.SSO_AUTHENTICATION_ERROR, subCode);
        // The sub code is stored again in this class, so the getSubCode override below returns
        // this copy.
        this.errorCode3 = subCode;
    }

    @Override
    public final Integer getSubCode() {
        return this.errorCode3;
    }
}
