/*
 * Singleton navigation action for the add-widget screen, reached through INSTANCE and queued by
 * SettingsClickListener kind 5.
 */
package settings;

import app.reminder.ui.ReminderUiUtils;

public final class NavigateToAddWidgetAction extends ReminderUiUtils {
    public static final NavigateToAddWidgetAction INSTANCE = new NavigateToAddWidgetAction();

    /**
     * Equality depends on class alone, so any instance equals INSTANCE, and the fixed hash code
     * stays consistent with that.
     */
    @Override
    public boolean equals(Object other) {
        boolean result;
        if (this == other) {
            result = true;
        } else if (!(other instanceof NavigateToAddWidgetAction)) {
            result = false;
        } else {
            result = true;
        }
        return result;
    }

    public int hashCode() {
        return -755740535;
    }

    public String toString() {
        return "NavigateToAddWidget";
    }
}
