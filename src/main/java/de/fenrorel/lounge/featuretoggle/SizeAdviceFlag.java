/*
 * Single shared toggle built from a fixed key string and false; the private constructor leaves
 * INSTANCE as the only instance.
 */
package de.fenrorel.lounge.featuretoggle;

import toggle.FeatureToggle;

public final class SizeAdviceFlag extends FeatureToggle {

    public static final SizeAdviceFlag INSTANCE = new SizeAdviceFlag();

    private SizeAdviceFlag() {
        super("android_size_advice_flag_enabled", false);
    }
}
