/*
 * Exposes one shared FeatureToggle instance, constructed with a fixed key string and the value
 * false.
 */
package de.fenrorel.lounge.inappfeedback.featureconfig;

import toggle.FeatureToggle;

public final class InAppFeedbackEnabled extends FeatureToggle {

    public static final InAppFeedbackEnabled INSTANCE = new InAppFeedbackEnabled();

    private InAppFeedbackEnabled() {
        super("android_enable_lorrovia", false);
    }
}
