/*
 * Three article stock states, kept through code shrinking; the entries object is built once at
 * class load.
 */
package de.fenrorel.lounge.search.data.model;

import androidx.annotation.Keep;

import ch.a_2;

@Keep
public enum SearchArticleStockStatus {
    AVAILABLE,
    RESERVED,
    SOLD_OUT;

    private static final Ni.a_2 ENTRIES = a_2.r(values());

    public static Ni.a_2 getEntries() {
        return ENTRIES;
    }
}
