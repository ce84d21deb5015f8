/*
 * Maps promotional creatives to tracking strings; most are the lowercase constant name, but
 * TODAYS_DEALS_CAROUSEL, TODAYS_DEALS_SCREEN and TOP_PICKS send deals_today_carousel, new_deals
 * and tp4u.
 */
package de.fenrorel.lounge.tracking.ga;

import com.google.common.util.concurrent.EnumEntryLists;
import enums.EnumEntryList;

public enum CreativeName {
    BRAND_NAME("brand_name"),
    CAMPAIGN_OVERVIEW("campaign_overview"),
    CROSS_CAMPAIGN_FILTER("cross_campaign_filter"),
    EARLY_ACCESS("early_access"),
    GET_INSPIRED("get_inspired"),
    GRE_CAROUSEL("gre_carousel"),
    LIVE_CAMPAIGN("live_campaign"),
    OPEN("open"),
    PLUS_EXCLUSIVE("plus_exclusive"),
    SHOWSTOPPER("showstopper"),
    THB("thb"),
    /**
     * Here the sent string differs from the constant name, so tracking data must be searched by
     * the string, not by the name.
     */
    TODAYS_DEALS_CAROUSEL("deals_today_carousel"),
    TODAYS_DEALS_SCREEN("new_deals"),
    TOP_DEAL_CAROUSEL("top_deal_carousel"),
    TOP_PICKS("tp4u"),
    UPCOMING_FLOATING_MODULE("upcoming_floating_module"),
    UPCOMING("upcoming");
    
    private static final EnumEntryList ENTRIES = EnumEntryLists.of(values());
    private final String trackingValue;

    private CreativeName(String trackingValue) {
        this.trackingValue = trackingValue;
    }

    public static EnumEntryList getEntries() {
        return ENTRIES;
    }

    public final String getTrackingValue() {
        return this.trackingValue;
    }
}
