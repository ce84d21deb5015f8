package de.fenrorel.lounge.tracking.ga;

import app.support2.AppHelpers;
import enumsupport.EnumEntryList;

public enum DeselectFilterContentId {
    BRAND_PILL("brand_pill"),
    BRAND_CHECKBOX("brand_checkbox");
    
    private static final EnumEntryList ENTRIES = AppHelpers.enumEntries(values());
    /**
     * Values are the lower-case constant names, returned unchanged by getTrackingValue.
     */
    private final String trackingValue;

    private DeselectFilterContentId(String str) {
        this.trackingValue = str;
    }

    public static EnumEntryList getEntries() {
        return ENTRIES;
    }

    public final String getTrackingValue() {
        return this.trackingValue;
    }
}
