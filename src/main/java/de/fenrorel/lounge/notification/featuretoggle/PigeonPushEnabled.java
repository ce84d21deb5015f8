/*
 * Singleton feature toggle with key "android_enable_demand_push_tokens", passed true as its second
 * constructor argument.
 */
package de.fenrorel.lounge.notification.featuretoggle;

import toggle.FeatureToggle;

public final class PigeonPushEnabled extends FeatureToggle {

    public static final PigeonPushEnabled INSTANCE = new PigeonPushEnabled();

    private PigeonPushEnabled() {
        super("android_enable_demand_push_tokens", true);
    }
}
