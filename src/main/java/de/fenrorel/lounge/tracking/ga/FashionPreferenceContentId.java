/*
 * Holds three content ids, each returning a fixed string from getTrackingValue; getEntries returns
 * ENTRIES, built once from values() at class initialization.
 */
package de.fenrorel.lounge.tracking.ga;

import ch.a_2;

public enum FashionPreferenceContentId {
    WOMAN("woman"),
    MAN("man"),
    /**
     * Same string as FashionGender.NONE.
     */
    NO_PREFERENCE("no_preference");

    private static final Ni.a_2 ENTRIES =
            a_2.r(FashionPreferenceContentId.values());
    private final String trackingValue;

    FashionPreferenceContentId(String trackingValue) {
        this.trackingValue = trackingValue;
    }

    public static Ni.a_2 getEntries() {
        return ENTRIES;
    }

    public final String getTrackingValue() {
        return trackingValue;
    }
}
