package de.fenrorel.lounge.tracking.ga;

import enums.EnumEntryList;
import app.support2.AppHelpers;

public enum ShippingTier {
    /**
     * HOME sends "home_delivery", not "home"; tracking uses this string rather than the constant
     * name.
     */
    HOME("home_delivery"),
    PACKSTATION("packstation"),
    PICKUP_POINT("pickup_point");

    private static final EnumEntryList $ENTRIES = AppHelpers.entriesOf(values());
    private final String trackingValue;

    ShippingTier(String trackingValue) {
        this.trackingValue = trackingValue;
    }

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }

    public final String getTrackingValue() {
        return trackingValue;
    }
}
