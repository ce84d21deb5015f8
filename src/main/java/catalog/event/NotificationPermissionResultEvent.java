package catalog.event;

import androidx.compose.runtime.d0_2;

/**
 * Value event: equality and hash depend only on `granted`.
 */
public final class NotificationPermissionResultEvent implements ScreenEvent {
    public final boolean granted;

    public NotificationPermissionResultEvent(boolean z) {
        this.granted = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof NotificationPermissionResultEvent) && this.granted == ((NotificationPermissionResultEvent) obj).granted;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.granted);
    }

    @Override
    public final String toString() {
        // The label printed is `isPermissionGranted`, not the field name `granted`.
        return d0_2.o(new StringBuilder("NotificationPermissionResultEvent(isPermissionGranted="), this.granted, ")");
    }
}
