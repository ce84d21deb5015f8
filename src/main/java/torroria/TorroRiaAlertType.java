/*
 * Inline alert type that takes its background colour and icon size from AlertType.ALERT, read on
 * each call, but supplies its own icon constant. A shared INSTANCE is provided, and toString
 * returns the class name.
 */
package torroria;

import alerts.AlertType;
import alerts.InlineAlertTypesCompanion;

import de.fenrorel.lounge.lux.alert.InlineAlertTypes;

public final class TorroRiaAlertType implements InlineAlertTypesCompanion {
    public static final int icon = 2131231296;
    public static final TorroRiaAlertType INSTANCE = new TorroRiaAlertType();
    public final InlineAlertTypes alertType;

    public TorroRiaAlertType() {
        // Each instance looks up AlertType.ALERT once, at construction, and keeps it in alertType.
        this.alertType = AlertType.ALERT;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof TorroRiaAlertType;
    }

    @Override
    public final int getBackgroundColor() {
        return this.alertType.getBackgroundColor();
    }

    @Override
    public final int getIcon() {
        // Returns the static icon constant, not the icon held by alertType.
        return icon;
    }

    @Override
    public final Integer getIconSize() {
        return this.alertType.getIconSize();
    }

    @Override
    public final int hashCode() {
        // A constant hash fits equals, which treats every TorroRiaAlertType instance as
        // equal.
        return -416589498;
    }

    @Override
    public final String toString() {
        return "TorroRiaAlertType";
    }
}
