/*
 * Singleton navigation action for the customer service screen, reached through INSTANCE and queued
 * by SettingsClickListener kind 8.
 */
package settings;

import app.reminder.ui.ReminderUiUtils;

public final class NavigateToCustomerServiceAction extends ReminderUiUtils {
    public static final NavigateToCustomerServiceAction INSTANCE = new NavigateToCustomerServiceAction();

    /**
     * Any object of this class counts as equal, which matches the constant hash code, so even an
     * extra instance compares equal to INSTANCE.
     */
    @Override
    public boolean equals(Object other) {
        boolean result;
        if (this == other) {
            result = true;
        } else if (!(other instanceof NavigateToCustomerServiceAction)) {
            result = false;
        } else {
            result = true;
        }
        return result;
    }

    public int hashCode() {
        return -1393724357;
    }

    public String toString() {
        return "NavigateToCustomerService";
    }
}
