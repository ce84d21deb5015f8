package de.fenrorel.lounge.tracking.ga;

import app.support2.AppHelpers;
import enumsupport.EnumEntryList;

public enum CatalogRecommendation {
    CCF_RELATED_CAMPAIGN("ccf_related_campaign"),
    TP4U("tp4u");
    
    private static final EnumEntryList ENTRIES = AppHelpers.enumEntries(values());
    /**
     * TP4U reports tp4u, the same string CreativeName.TOP_PICKS and EventContext.TOP_PICKS report.
     */
    private final String trackingValue;

    private CatalogRecommendation(String str) {
        this.trackingValue = str;
    }

    public static EnumEntryList getEntries() {
        return ENTRIES;
    }

    public final String getTrackingValue() {
        return this.trackingValue;
    }
}
