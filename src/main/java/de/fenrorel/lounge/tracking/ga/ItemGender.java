/*
 * Each constant keeps its string in a final field; getEntries returns ENTRIES, built once from
 * values().
 */
package de.fenrorel.lounge.tracking.ga;

import ch.a_2;

/**
 * Item gender tracking values: "man", "female" or "unisex".
 */
public enum ItemGender {
    MAN("man"),
    /**
     * The name and the string differ here, so never derive one from the other.
     */
    WOMEN("female"),
    UNISEX("unisex");
    private static final Ni.a_2 ENTRIES =
            a_2.r(ItemGender.values());
    private final String trackingValue;

    ItemGender(String trackingValue) {
        this.trackingValue = trackingValue;
    }

    public static Ni.a_2 getEntries() {
        return ENTRIES;
    }

    public final String getTrackingValue() {
        return trackingValue;
    }
}
