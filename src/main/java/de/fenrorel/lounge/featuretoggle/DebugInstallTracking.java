/*
 * Holds the only instance of the toggle keyed android_enable_install_tracking_reporting, created
 * with true as FeatureToggle's second argument.
 */
package de.fenrorel.lounge.featuretoggle;

import toggle.FeatureToggle;

public final class DebugInstallTracking extends FeatureToggle {
    public static final DebugInstallTracking INSTANCE = new DebugInstallTracking();

    private DebugInstallTracking() {
        super("android_enable_install_tracking_reporting", true);
    }
}
