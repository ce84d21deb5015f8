/*
 * Maps two catalog recommendation kinds to tracking strings; each string is the lowercase constant
 * name, e.g. TP4U gives tp4u.
 */
package de.fenrorel.lounge.tracking.ga;

import com.google.common.util.concurrent.EnumEntryLists;
import enums.EnumEntryList;

public enum CatalogRecommendation {
    CCF_RELATED_CAMPAIGN("ccf_related_campaign"),
    TP4U("tp4u");
    
    private static final EnumEntryList ENTRIES = EnumEntryLists.of(values());
    private final String trackingValue;

    private CatalogRecommendation(String trackingValue) {
        this.trackingValue = trackingValue;
    }

    public static EnumEntryList getEntries() {
        return ENTRIES;
    }

    /**
     * Returns the string fixed by the constructor for this constant.
     */
    public final String getTrackingValue() {
        return this.trackingValue;
    }
}
