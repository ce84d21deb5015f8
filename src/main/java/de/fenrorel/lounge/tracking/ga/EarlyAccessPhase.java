/*
 * Maps four access phases to tracking strings that are the lowercase constant names, such as
 * PRE_EARLY_ACCESS to pre_early_access.
 */
package de.fenrorel.lounge.tracking.ga;

import com.google.common.util.concurrent.EnumEntryLists;
import enums.EnumEntryList;

public enum EarlyAccessPhase {
    /**
     * Declaration order sets ordinal(): BUILD_UP is 0, EARLY_ACCESS 1, PRE_EARLY_ACCESS 2 and
     * GENERAL_ACCESS 3.
     */
    BUILD_UP("build_up"),
    EARLY_ACCESS("early_access"),
    PRE_EARLY_ACCESS("pre_early_access"),
    GENERAL_ACCESS("general_access");
    
    private static final EnumEntryList ENTRIES = EnumEntryLists.of(values());
    private final String trackingValue;

    private EarlyAccessPhase(String trackingValue) {
        this.trackingValue = trackingValue;
    }

    public static EnumEntryList getEntries() {
        return ENTRIES;
    }

    public final String getTrackingValue() {
        return this.trackingValue;
    }
}
