/*
 * Immutable event carrying one opt-in flag; equality and hash depend only on that flag, so two
 * events with the same choice compare equal.
 */
package de.fenrorel.lounge.tracking.braze;

import androidx.compose.runtime.d0_2;

public final class UpdateBrazeNotificationPreferences extends BrazeEvent {
    public final boolean optedIn;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateBrazeNotificationPreferences)) {
            return false;
        }
        return this.optedIn == ((UpdateBrazeNotificationPreferences) other).optedIn;
    }

    @Override
    public final int hashCode() {
        // Delegates to Boolean.hashCode, which gives 1231 for true and 1237 for false.
        return Boolean.hashCode(this.optedIn);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("UpdateBrazeNotificationPreferences(optedIn=");
        // Passes the builder, the flag and the closing parenthesis to d0_2.o and returns its
        // result.
        return d0_2.o(sb, this.optedIn, ")");
    }

    public UpdateBrazeNotificationPreferences(boolean optedIn) {
        this.optedIn = optedIn;
    }
}
