package de.fenrorel.lounge.inappfeedback.featureconfig;

import config.FeatureConfig;

/**
 * Singleton flag; the private constructor keeps INSTANCE the only instance.
 */
public final class InAppFeedbackEnabled extends FeatureConfig {

    public static final InAppFeedbackEnabled INSTANCE = new InAppFeedbackEnabled();

    private InAppFeedbackEnabled() {
        super("android_enable_lorrovia", false);
    }
}
