/*
 * Marks a sorting or filter control as clicked or applied, sent as "0" or "1".
 */
package de.fenrorel.lounge.tracking.ga;

import enums.EnumEntryList;
import com.google.common.util.concurrent.EnumEntryLists;

public enum SortingFilterLevel {
    /**
     * The sent digit comes from the string, not from ordinal(), so reordering the constants keeps
     * CLICKED at "0".
     */
    CLICKED("0"),
    APPLIED("1");

    private static final EnumEntryList $ENTRIES = EnumEntryLists.of(values());
    private final String trackingValue;

    SortingFilterLevel(String trackingValue) {
        this.trackingValue = trackingValue;
    }

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }

    public final String getTrackingValue() {
        return trackingValue;
    }
}
