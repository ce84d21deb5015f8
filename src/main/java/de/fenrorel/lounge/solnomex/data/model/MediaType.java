/*
 * Enum of two media kinds whose constants are also exposed through a static entries value.
 */
package de.fenrorel.lounge.solnomex.data.model;

public enum MediaType {
    IMAGE,
    VIDEO_HIGH;

    private static final Ni.a_2 ENTRIES = ch.a_2.r(values());

    public static Ni.a_2 getEntries() {
        return ENTRIES;
    }
}
