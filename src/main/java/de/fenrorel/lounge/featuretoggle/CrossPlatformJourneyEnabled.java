/*
 * The private constructor leaves INSTANCE as the only CrossPlatformJourneyEnabled, a toggle keyed
 * android_cross_platform_journey_enabled, created with false.
 */
package de.fenrorel.lounge.featuretoggle;

import toggle.FeatureToggle;

public final class CrossPlatformJourneyEnabled extends FeatureToggle {
    public static final CrossPlatformJourneyEnabled INSTANCE = new CrossPlatformJourneyEnabled();

    private CrossPlatformJourneyEnabled() {
        super("android_cross_platform_journey_enabled", false);
    }
}
