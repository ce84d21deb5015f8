/*
 * Declares one shared feature toggle object whose constructor passes the key
 * "android_disable_consent_fallback" and false to FeatureToggle.
 */
package de.fenrorel.lounge.featuretoggle;

import toggle.FeatureToggle;

public final class DisableConsentFallback extends FeatureToggle {

    public static final DisableConsentFallback INSTANCE = new DisableConsentFallback();

    /**
     * Private, so INSTANCE is the only object of this class.
     */
    private DisableConsentFallback() {
        super("android_disable_consent_fallback", false);
    }
}
