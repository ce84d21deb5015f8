/*
 * Tracking modes, each paired with a lowercase snake_case string returned by getMode; getEntries
 * returns a list built once from values(), in declaration order.
 */
package de.fenrorel.lounge.webview.ui;

import enums.EnumEntryList;

import com.google.common.util.concurrent.EnumEntryLists;

public enum TrackingMode {
    IN_APP("in_app"),
    IN_WEB("in_web"),
    NO_CONSENT("no_consent"),
    ;

    private static final EnumEntryList $ENTRIES = EnumEntryLists.of(values());
    private final String mode;

    TrackingMode(String mode) {
        this.mode = mode;
    }

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }

    public final String getMode() {
        return this.mode;
    }
}
