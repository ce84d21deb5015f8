/*
 * Final subtype of the sign-on exception family, always built with a null message and null cause.
 */
package de.fenrorel.lounge.sso;

public final class SignOnAuthTokensCorruptedException extends SignOnException {
    public SignOnAuthTokensCorruptedException() {
        super(null, null);
    }

    public SignOnAuthTokensCorruptedException(int code) {
        super(null, null);
    }
}
