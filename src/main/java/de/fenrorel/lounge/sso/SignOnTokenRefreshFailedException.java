/*
 * Sign-on exception with a fixed message reporting invalid tokens after a fresh-token fetch.
 */
package de.fenrorel.lounge.sso;

public final class SignOnTokenRefreshFailedException extends SignOnException {
    public SignOnTokenRefreshFailedException() {
        super("Got invalid tokens after getFreshTokens", null);
    }
}
