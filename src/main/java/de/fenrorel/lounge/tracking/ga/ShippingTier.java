/*
 * Maps each delivery option, home, packstation or pickup point, to its tracking string; the value
 * sent can differ from the constant name, as HOME sends "home_delivery".
 */
package de.fenrorel.lounge.tracking.ga;

import enums.EnumEntryList;
import com.google.common.util.concurrent.EnumEntryLists;

public enum ShippingTier {
    HOME("home_delivery"),
    PACKSTATION("packstation"),
    PICKUP_POINT("pickup_point");

    private static final EnumEntryList $ENTRIES = EnumEntryLists.of(values());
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
