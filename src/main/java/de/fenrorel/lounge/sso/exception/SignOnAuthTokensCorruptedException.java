/*
 * Sign-on failure with no error code string, no cause and no sub code, tagged only with
 * SSO_TOKENS_CORRUPTED.
 */
package de.fenrorel.lounge.sso.exception;

import de.fenrorel.lounge.diagnostics.ErrorCodes;

public final class SignOnAuthTokensCorruptedException extends SignOnException {
    /**
     * Delegates with 0, so both constructors reach the same super call; the int argument does not
     * change what is passed up.
     */
    public SignOnAuthTokensCorruptedException() {
        this(0);
    }

    public SignOnAuthTokensCorruptedException(int mask) {
        super(null, null, ErrorCodes.SSO_TOKENS_CORRUPTED, null);
    }
}
