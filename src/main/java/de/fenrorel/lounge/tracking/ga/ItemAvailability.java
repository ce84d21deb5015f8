/*
 * Three availability states, each with a fixed string from getTrackingValue; getEntries returns
 * ENTRIES, built once from values().
 */
package de.fenrorel.lounge.tracking.ga;

import ch.a_2;

public enum ItemAvailability {
    AVAILABLE("available"),
    /**
     * SOLDOUT reports "sold_out", with an underscore the name lacks.
     */
    SOLDOUT("sold_out"),
    RESERVED("reserved");

    private static final Ni.a_2 ENTRIES =
            a_2.r(ItemAvailability.values());
    private final String trackingValue;

    ItemAvailability(String trackingValue) {
        this.trackingValue = trackingValue;
    }

    public static Ni.a_2 getEntries() {
        return ENTRIES;
    }

    public final String getTrackingValue() {
        return trackingValue;
    }
}
