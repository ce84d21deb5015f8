/*
 * Sign-on exception whose fixed message says that a token refresh needs the UI.
 */
package de.fenrorel.lounge.sso;

public final class SignOnFlowRecoverableException extends SignOnException {
    public SignOnFlowRecoverableException() {
        super("Cannot refresh token without UI being called", null);
    }
}
