/*
 * Holds the only instance of the toggle keyed android_enable_google_referrer_api, created with
 * false as FeatureToggle's second argument.
 */
package de.fenrorel.lounge.featuretoggle;

import toggle.FeatureToggle;

public final class EnableGoogleReferrerAPI extends FeatureToggle {
    public static final EnableGoogleReferrerAPI INSTANCE = new EnableGoogleReferrerAPI();

    private EnableGoogleReferrerAPI() {
        super("android_enable_google_referrer_api", false);
    }
}
