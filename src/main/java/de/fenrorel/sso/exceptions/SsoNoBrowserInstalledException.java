/*
 * Unchecked exception with a fixed message and a null cause; the no-argument constructor delegates
 * to the int one, which ignores its argument.
 */
package de.fenrorel.sso.exceptions;

public final class SsoNoBrowserInstalledException extends IllegalStateException {
    public SsoNoBrowserInstalledException() {
        this(0);
    }

    public SsoNoBrowserInstalledException(int unused) {
        super("No browser installed. Unable to launch login screen.", null);
    }
}
