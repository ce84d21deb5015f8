/*
 * Value object asking for the notification permission, with a flag for also asking for reminders;
 * equality and hash derive from that single flag.
 */
package app.catalog.uimodel;

import androidx.compose.runtime.d0_2;

public final class RequestNotificationPermission implements PermissionRequest {
    public final boolean includeReminderPermission;

    public RequestNotificationPermission(boolean includeReminderPermission) {
        this.includeReminderPermission = includeReminderPermission;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Pattern matching rejects null and other types and binds the cast value in one step.
        if (!(other instanceof RequestNotificationPermission requestNotificationPermission)) {
            return false;
        }
        return this.includeReminderPermission == requestNotificationPermission.includeReminderPermission;
    }

    public final int hashCode() {
        // Matches equals: two requests with the same flag give the same hash.
        return Boolean.hashCode(this.includeReminderPermission);
    }

    public final String toString() {
        return d0_2.o(new StringBuilder("RequestNotificationPermission(includeReminderPermission="), this.includeReminderPermission, ")");
    }
}
