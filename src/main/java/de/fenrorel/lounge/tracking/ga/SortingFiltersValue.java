/*
 * Lists the sort orders that can be tracked: savings, price ascending or descending, availability
 * and the default, each paired with the lowercase string that getTrackingValue returns.
 */
package de.fenrorel.lounge.tracking.ga;

import enums.EnumEntryList;
import com.google.common.util.concurrent.EnumEntryLists;

public enum SortingFiltersValue {
    SAVINGS("savings"),
    PRICE_ASC("price_asc"),
    PRICE_DESC("price_desc"),
    AVAILABILITY("availability"),
    DEFAULT("default");

    private static final EnumEntryList $ENTRIES = EnumEntryLists.of(values());
    private final String trackingValue;

    SortingFiltersValue(String trackingValue) {
        this.trackingValue = trackingValue;
    }

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }

    public final String getTrackingValue() {
        return trackingValue;
    }
}
