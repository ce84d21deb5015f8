/*
 * Screen event that reports whether notification permission was granted. Two events are equal
 * exactly when their flags match, and the text form labels the flag isPermissionGranted.
 */
package catalog.event;

import androidx.compose.runtime.d0_2;

public final class NotificationPermissionResultEvent implements ScreenEvent {
    public final boolean granted;

    public NotificationPermissionResultEvent(boolean granted) {
        this.granted = granted;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof NotificationPermissionResultEvent) && this.granted == ((NotificationPermissionResultEvent) other).granted;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so only two hash values occur.
        return Boolean.hashCode(this.granted);
    }

    @Override
    public final String toString() {
        return d0_2.o(new StringBuilder("NotificationPermissionResultEvent(isPermissionGranted="), this.granted, ")");
    }
}
