/*
 * Value class implementing FocusHost that carries a single flag, whether the interop view is
 * focusable. Equality, hash and text form are all derived from that flag alone.
 */
package app.ui.recycler;

import androidx.compose.runtime.d0_2;

/**
 * FocusHost that records whether the interop view is focusable.
 */
public final class FocusableHost implements FocusHost {

    public final boolean isInteropViewFocusable;

    public FocusableHost(boolean isInteropViewFocusable) {
        this.isInteropViewFocusable = isInteropViewFocusable;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (other instanceof FocusableHost) {
            FocusableHost focusableHost = (FocusableHost) other;
            return this.isInteropViewFocusable == focusableHost.isInteropViewFocusable;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Adds a fixed term for the always-true propagateDPadToParent part. A true flag hashes to
        // 1231+1231*31 = 39392 and a false flag to 1231+1237*31 = 39578, so equal instances share
        // a hash.
        return Boolean.hashCode(true) + Boolean.hashCode(this.isInteropViewFocusable) * 31;
    }

    @Override
    public final String toString() {
        return d0_2.o(new StringBuilder("FocusableHost(isInteropViewFocusable="), this.isInteropViewFocusable, ", propagateDPadToParent=true)");
    }
}
