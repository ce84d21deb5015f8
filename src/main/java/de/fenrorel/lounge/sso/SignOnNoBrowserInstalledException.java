/*
 * Sign-on exception with no message that can optionally wrap the underlying cause given to its
 * second constructor.
 */
package de.fenrorel.lounge.sso;

public final class SignOnNoBrowserInstalledException extends SignOnException {
    public SignOnNoBrowserInstalledException() {
        super(null, null);
    }

    public SignOnNoBrowserInstalledException(Throwable cause) {
        super(null, cause);
    }
}
