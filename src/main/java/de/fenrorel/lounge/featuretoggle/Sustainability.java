/*
 * Holds the only instance of the toggle keyed android_sustainability, created with false as
 * FeatureToggle's second argument.
 */
package de.fenrorel.lounge.featuretoggle;

import toggle.FeatureToggle;

public final class Sustainability extends FeatureToggle {
    public static final Sustainability INSTANCE = new Sustainability();

    private Sustainability() {
        super("android_sustainability", false);
    }
}
