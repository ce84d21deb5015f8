/*
 * Four article stock states, with an entries list built once and a StockStatusCompanion instance
 * created at class load.
 */
package de.fenrorel.lounge.article.data.model;

import ch.a_2;

import article.StockStatusCompanion;

public enum StockStatus {
    AVAILABLE,
    RESERVED,
    SOLD_OUT,
    LIMITED;

    private static final Ni.a_2 $ENTRIES = a_2.r(values());
    public static final StockStatusCompanion Companion = new StockStatusCompanion();

    public static Ni.a_2 getEntries() {
        return $ENTRIES;
    }
}
