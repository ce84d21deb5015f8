/*
 * Two fixed tracking strings that tell whether saved shipping information came from a suggested
 * address or from user input; each constant carries its string, which getTrackingValue returns.
 */
package de.fenrorel.lounge.tracking.ga;

import enums.EnumEntryList;
import com.google.common.util.concurrent.EnumEntryLists;

public enum SaveShippingInfoContentId {
    SUGGESTED_ADDRESS("suggested_address"),
    USER_INPUT("user_input");

    private static final EnumEntryList $ENTRIES = EnumEntryLists.of(values());
    private final String trackingValue;

    SaveShippingInfoContentId(String trackingValue) {
        this.trackingValue = trackingValue;
    }

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }

    public final String getTrackingValue() {
        return trackingValue;
    }
}
