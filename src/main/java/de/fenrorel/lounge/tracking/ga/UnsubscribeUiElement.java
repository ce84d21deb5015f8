/*
 * Names the control used to unsubscribe, a dropdown or a checkbox, and stores for each the
 * lowercase string that getTrackingValue returns for tracking.
 */
package de.fenrorel.lounge.tracking.ga;

import enums.EnumEntryList;
import com.google.common.util.concurrent.EnumEntryLists;

public enum UnsubscribeUiElement {
    DROPDOWN("dropdown"),
    CHECKBOX("checkbox");

    private static final EnumEntryList $ENTRIES = EnumEntryLists.of(values());
    private final String trackingValue;

    UnsubscribeUiElement(String trackingValue) {
        this.trackingValue = trackingValue;
    }

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }

    public final String getTrackingValue() {
        return trackingValue;
    }
}
