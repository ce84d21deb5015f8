/*
 * Singleton navigation action for the data tracking screen, reached through INSTANCE and queued by
 * SettingsClickListener kind 2.
 */
package settings;

import app.reminder.ui.ReminderUiUtils;

public final class NavigateToDataTrackingAction extends ReminderUiUtils {
    public static final NavigateToDataTrackingAction INSTANCE = new NavigateToDataTrackingAction();

    /**
     * Equality depends on class alone, so any instance equals INSTANCE, and the fixed hash code
     * stays consistent with that.
     */
    @Override
    public boolean equals(Object other) {
        boolean result;
        if (this == other) {
            result = true;
        } else if (!(other instanceof NavigateToDataTrackingAction)) {
            result = false;
        } else {
            result = true;
        }
        return result;
    }

    public int hashCode() {
        return -1181416515;
    }

    public String toString() {
        return "NavigateToDataTracking";
    }
}
