/*
 * Single-value list flag enum, kept through code shrinking, with entries built once at class load.
 */
package de.fenrorel.lounge.search.data.model;

import androidx.annotation.Keep;

import ch.a_2;

@Keep
public enum SearchArticleListFlag {
    FOUND_BRAND;

    private static final Ni.a_2 ENTRIES = a_2.r(values());

    public static Ni.a_2 getEntries() {
        return ENTRIES;
    }
}
