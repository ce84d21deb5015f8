/*
 * Fixed dialog settings: the no-argument constructor always sets the policy to Inherit and turns
 * platform default width on, and equality compares only the policy.
 */
package compose.sheet.internal;

import androidx.compose.ui.window.SecureFlagPolicy;

public final class DialogSecurityProperties {

    public final SecureFlagPolicy securePolicy;
    public final boolean usePlatformDefaultWidth;

    public DialogSecurityProperties() {
        this.securePolicy = SecureFlagPolicy.Inherit;
        this.usePlatformDefaultWidth = true;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof DialogSecurityProperties)) {
            return false;
        }

        return this.securePolicy == ((DialogSecurityProperties) other).securePolicy;
    }

    @Override
    public final int hashCode() {
        // Includes the width flag, which every instance holds as true, so instances that are equal
        // by policy still get equal hashes.
        return Boolean.hashCode(this.usePlatformDefaultWidth) + this.securePolicy.hashCode() * 31;
    }
}
