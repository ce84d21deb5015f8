/*
 * Singleton navigation action for the shop selection screen, reached through INSTANCE and queued
 * by SettingsClickListener kind 0.
 */
package settings;

import app.reminder.ui.ReminderUiUtils;

public final class NavigateToSelectShopAction extends ReminderUiUtils {
    public static final NavigateToSelectShopAction INSTANCE = new NavigateToSelectShopAction();

    /**
     * Equality depends on class alone, so any instance equals INSTANCE, and the fixed hash code
     * stays consistent with that.
     */
    @Override
    public boolean equals(Object other) {
        boolean result;
        if (this == other) {
            result = true;
        } else if (!(other instanceof NavigateToSelectShopAction)) {
            result = false;
        } else {
            result = true;
        }
        return result;
    }

    public int hashCode() {
        return 1732255822;
    }

    public String toString() {
        return "NavigateToSelectShop";
    }
}
