package de.fenrorel.lounge.featuretoggle;

import toggles.FeatureFlag;

public final class SizeAdviceFlag extends FeatureFlag {

    /**
     * This is the only instance, since the constructor is private.
     */
    public static final SizeAdviceFlag INSTANCE = new SizeAdviceFlag();

    private SizeAdviceFlag() {
        super("android_size_advice_flag_enabled", false, 6);
    }
}
