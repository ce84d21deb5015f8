/*
 * The two constants for a RecoFailedStep's type. getEntries() returns one list, built once from
 * values() and shared across calls.
 */
package de.fenrorel.lounge.pdp.ui.itemonboarding;

import enums.EnumEntryList;
import com.google.common.util.concurrent.EnumEntryLists;

public enum OnboardingItemStep$RecoFailedStep$Type {
    SOLD_OUT_SIZE,
    NO_RECO_FOUND;
    
    private static final EnumEntryList $ENTRIES = EnumEntryLists.of(values());

    private OnboardingItemStep$RecoFailedStep$Type() {
    }

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
