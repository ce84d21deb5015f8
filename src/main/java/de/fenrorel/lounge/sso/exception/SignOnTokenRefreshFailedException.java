/*
 * Sign-on failure tagged SSO_TOKEN_REFRESH_ERROR that forwards its error code, cause and sub code
 * to SignOnException.
 */
package de.fenrorel.lounge.sso.exception;

import de.fenrorel.lounge.diagnostics.ErrorCodes;

public final class SignOnTokenRefreshFailedException extends SignOnException {
    public final Integer errorCode4;

    public SignOnTokenRefreshFailedException(String errorCode, Throwable cause, Integer subCode) {
        super(errorCode, cause, ErrorCodes.SSO_TOKEN_REFRESH_ERROR, subCode);
        // The sub code is stored again in this class, so the getSubCode override below returns
        // this copy.
        this.errorCode4 = subCode;
    }

    @Override
    public final Integer getSubCode() {
        return this.errorCode4;
    }
}
