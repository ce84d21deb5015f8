/*
 * Immutable event that records whether notification permission was granted, with value semantics.
 * Two instances are equal exactly when their isGranted flags match, and the hash code follows the
 * flag. toString passes a builder holding the class name and the isGranted label to a helper,
 * along with the flag and a closing parenthesis.
 */
package app.notification;

import androidx.compose.runtime.d0_2;

public final class NotificationPermissionResultReceived implements NotificationPermissionEvent {
    public final boolean isGranted;

    public NotificationPermissionResultReceived(boolean isGranted) {
        this.isGranted = isGranted;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The instanceof check also rejects null, so equals(null) returns false.
        return (other instanceof NotificationPermissionResultReceived) && this.isGranted == ((NotificationPermissionResultReceived) other).isGranted;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isGranted);
    }

    @Override
    public final String toString() {
        return d0_2.o(new StringBuilder("NotificationPermissionResultReceived(isGranted="), this.isGranted, ")");
    }
}
