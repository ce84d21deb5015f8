/*
 * Sign-on failure tagged SSO_NO_BROWSER_INSTALLED with no error code or sub code. The no-argument
 * constructor passes a null cause.
 */
package de.fenrorel.lounge.sso.exception;

import de.fenrorel.lounge.diagnostics.ErrorCodes;

public final class SignOnNoBrowserInstalledException extends SignOnException {
    public SignOnNoBrowserInstalledException() {
        this(null);
    }

    public SignOnNoBrowserInstalledException(Throwable cause) {
        super(null, cause, ErrorCodes.SSO_NO_BROWSER_INSTALLED, null);
    }
}
