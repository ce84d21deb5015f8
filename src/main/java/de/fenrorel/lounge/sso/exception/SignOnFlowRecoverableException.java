/*
 * Sign-on failure tagged SSO_RECOVERABLE_FLOW that passes its error code, cause and sub code on to
 * SignOnException.
 */
package de.fenrorel.lounge.sso.exception;

import de.fenrorel.lounge.diagnostics.ErrorCodes;

public final class SignOnFlowRecoverableException extends SignOnException {
    public final Integer errorCode2;

    public SignOnFlowRecoverableException(String errorCode, Throwable cause, Integer subCode) {
        super(errorCode, cause, ErrorCodes.SSO_RECOVERABLE_FLOW, subCode);
        // The sub code is also stored here, so the getSubCode override answers from this class's
        // own field.
        this.errorCode2 = subCode;
    }

    @Override
    public final Integer getSubCode() {
        return this.errorCode2;
    }
}
