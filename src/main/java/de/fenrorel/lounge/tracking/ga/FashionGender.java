/*
 * Gives each fashion preference a fixed string through getTrackingValue; getEntries returns the
 * ENTRIES object built once from values().
 */
package de.fenrorel.lounge.tracking.ga;

import ch.a_2;

public enum FashionGender {
    WOMEN_FASHION("women_fashion"),
    MEN_FASHION("men_fashion"),
    /**
     * Reports "no_preference", not "none".
     */
    NONE("no_preference");

    private static final Ni.a_2 ENTRIES =
            a_2.r(FashionGender.values());
    private final String trackingValue;

    FashionGender(String trackingValue) {
        this.trackingValue = trackingValue;
    }

    public static Ni.a_2 getEntries() {
        return ENTRIES;
    }

    public final String getTrackingValue() {
        return trackingValue;
    }
}
