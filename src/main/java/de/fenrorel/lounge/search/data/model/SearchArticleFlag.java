/*
 * Per-article flags, kept through code shrinking; the entries object is built once from values()
 * at class load.
 */
package de.fenrorel.lounge.search.data.model;

import androidx.annotation.Keep;

import ch.a_2;

@Keep
public enum SearchArticleFlag {
    WEARABLE,
    LOW_STOCK,
    MULTIPLE_PRICES,
    EARLY_ACCESS,
    EXCLUSIVE,
    HAS_TEST_MEDIA;

    private static final Ni.a_2 ENTRIES = a_2.r(values());

    public static Ni.a_2 getEntries() {
        return ENTRIES;
    }
}
