/*
 * Holds one shared instance of this AdjustTrackingAction subclass, created once when the class is
 * first initialized.
 */
package app.config3;

import tracking.adjust.AdjustTrackingAction;

public final class SharedDefaultHolder extends AdjustTrackingAction {

    public static final SharedDefaultHolder INSTANCE;

    static {
        SharedDefaultHolder holder = new SharedDefaultHolder();
        INSTANCE = holder;
    }
}
