package de.fenrorel.lounge.featuretoggle;

import jh.a0_2;

/**
 * Private constructor keeps INSTANCE the only object of this toggle.
 */
public final class DisableConsentFallback extends a0_2 {

    public static final DisableConsentFallback INSTANCE = new DisableConsentFallback();

    private DisableConsentFallback() {
        super("android_disable_consent_fallback", false, 4);
    }
}
