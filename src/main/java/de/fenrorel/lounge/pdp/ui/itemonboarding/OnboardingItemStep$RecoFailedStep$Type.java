package de.fenrorel.lounge.pdp.ui.itemonboarding;

import enums.EnumEntryList;
import app.support2.AppHelpers;

/**
 * Reasons a recommendation step can fail.
 */
public enum OnboardingItemStep$RecoFailedStep$Type {
    SOLD_OUT_SIZE,
    NO_RECO_FOUND;
    
    /**
     * Built once from values(), so getEntries returns the same list in declaration order.
     */
    private static final EnumEntryList $ENTRIES = AppHelpers.enumEntries(values());

    private OnboardingItemStep$RecoFailedStep$Type() {
    }

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
