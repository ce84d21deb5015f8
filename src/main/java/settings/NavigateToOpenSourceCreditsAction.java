/*
 * Singleton navigation action for the open source credits screen, reached through INSTANCE and
 * queued by SettingsClickListener kind 1.
 */
package settings;

import app.reminder.ui.ReminderUiUtils;

public final class NavigateToOpenSourceCreditsAction extends ReminderUiUtils {
    public static final NavigateToOpenSourceCreditsAction INSTANCE = new NavigateToOpenSourceCreditsAction();

    /**
     * Any object of this class counts as equal, which matches the constant hash code, so even an
     * extra instance compares equal to INSTANCE.
     */
    @Override
    public boolean equals(Object other) {
        boolean result;
        if (this == other) {
            result = true;
        } else if (!(other instanceof NavigateToOpenSourceCreditsAction)) {
            result = false;
        } else {
            result = true;
        }
        return result;
    }

    public int hashCode() {
        return 547126297;
    }

    public String toString() {
        return "NavigateToOpenSourceCredits";
    }
}
