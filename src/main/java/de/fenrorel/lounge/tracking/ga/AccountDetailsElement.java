/*
 * Maps account detail sections to lowercase snake_case tracking strings; each string matches its
 * constant name except for case.
 */
package de.fenrorel.lounge.tracking.ga;

import com.google.common.util.concurrent.EnumEntryLists;
import enums.EnumEntryList;

public enum AccountDetailsElement {
    EMAIL("email"),
    PASSWORD("password"),
    CUSTOMER_DETAILS("customer_details"),
    FASHION_PREFERENCES("fashion_preferences");
    
    /**
     * Built once from values() at class initialization and returned as is by getEntries.
     */
    private static final EnumEntryList ENTRIES = EnumEntryLists.of(values());
    private final String trackingValue;

    private AccountDetailsElement(String trackingValue) {
        this.trackingValue = trackingValue;
    }

    public static EnumEntryList getEntries() {
        return ENTRIES;
    }

    public final String getTrackingValue() {
        return this.trackingValue;
    }
}
