/*
 * Names the two brand filter controls, pill and checkbox, with tracking strings equal to the
 * lowercase constant names.
 */
package de.fenrorel.lounge.tracking.ga;

import com.google.common.util.concurrent.EnumEntryLists;
import enums.EnumEntryList;

public enum DeselectFilterContentId {
    BRAND_PILL("brand_pill"),
    BRAND_CHECKBOX("brand_checkbox");
    
    private static final EnumEntryList ENTRIES = EnumEntryLists.of(values());
    private final String trackingValue;

    private DeselectFilterContentId(String trackingValue) {
        this.trackingValue = trackingValue;
    }

    public static EnumEntryList getEntries() {
        return ENTRIES;
    }

    /**
     * Never null, since each constant passes a literal to the constructor.
     */
    public final String getTrackingValue() {
        return this.trackingValue;
    }
}
