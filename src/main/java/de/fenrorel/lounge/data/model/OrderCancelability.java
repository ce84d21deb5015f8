/*
 * Three cancellation options for an order, each carrying a lowercase tracking name returned by
 * getTrackingName; @Keep stops code shrinking from removing or renaming the constants.
 */
package de.fenrorel.lounge.data.model;

import enums.EnumEntryList;

import androidx.annotation.Keep;

import com.google.common.util.concurrent.EnumEntryLists;

@Keep
public enum OrderCancelability {
    /**
     * The tracking name differs from the constant name: ONLY_FULL gives "full" and NOT_CANCELABLE
     * gives "none".
     */
    ONLY_FULL("full"),
    PARTIAL("partial"),
    NOT_CANCELABLE("none");

    private static final EnumEntryList $ENTRIES = EnumEntryLists.of(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }

    public String getTrackingName() {
        return trackingName;
    }

    private final String trackingName;

    OrderCancelability(String trackingName) {
        this.trackingName = trackingName;
    }
}
