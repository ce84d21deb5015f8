/*
 * Three gender values for search, with the entries object built once at class load.
 */
package de.fenrorel.lounge.search.data.model;

import ch.a_2;

public enum SearchGender {
    MALE,
    FEMALE,
    UNISEX;

    private static final Ni.a_2 ENTRIES = a_2.r(values());

    public static Ni.a_2 getEntries() {
        return ENTRIES;
    }
}
