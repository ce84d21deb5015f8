/*
 * Names how a search term was produced, from full typing to an auto-suggestion, correction,
 * suggested term or history entry, each mapped to a lowercase tracking string through
 * getTrackingValue.
 */
package de.fenrorel.lounge.tracking.ga;

import enums.EnumEntryList;
import com.google.common.util.concurrent.EnumEntryLists;

public enum SearchType {
    FULL_USER_TYPING("full_user_typing"),
    AUTO_SUGGESTED("auto_suggested"),
    AUTO_CORRECT("auto_correct"),
    SUGGESTED_TERM("suggested_term"),
    HISTORY("history");

    private static final EnumEntryList $ENTRIES = EnumEntryLists.of(values());
    private final String trackingValue;

    SearchType(String trackingValue) {
        this.trackingValue = trackingValue;
    }

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }

    public final String getTrackingValue() {
        return trackingValue;
    }
}
