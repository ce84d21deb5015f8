/*
 * Three link labels, each returning a fixed string from getTrackingValue; getEntries returns
 * ENTRIES, built once from values().
 */
package de.fenrorel.lounge.tracking.ga;

import ch.a_2;

public enum LinkText {
    REDOWNLOAD_LABEL("redownload_label"),
    INVOICE("invoice"),
    /**
     * Same string as EventElement.RETURN_LABEL, so the two values compare equal.
     */
    RETURN_LABEL("return_label");

    private static final Ni.a_2 ENTRIES =
            a_2.r(LinkText.values());
    private final String trackingValue;

    LinkText(String trackingValue) {
        this.trackingValue = trackingValue;
    }

    public static Ni.a_2 getEntries() {
        return ENTRIES;
    }

    public final String getTrackingValue() {
        return trackingValue;
    }
}
