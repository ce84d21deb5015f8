/*
 * Four article media kinds, with an entries list built once from values().
 */
package de.fenrorel.lounge.article.data.model;

import ch.a_2;

public enum MediaType {
    IMAGE,
    VIDEO_HIGH,
    VIDEO_LOW,
    PDF;

    private static final Ni.a_2 $ENTRIES = a_2.r(values());

    public static Ni.a_2 getEntries() {
        return $ENTRIES;
    }
}
