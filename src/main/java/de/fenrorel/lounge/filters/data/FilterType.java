/*
 * Eight filter kinds, CATEGORIES through SORTING, with getEntries returning one EnumEntries list
 * built at class load.
 */
package de.fenrorel.lounge.filters.data;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FilterType {
    CATEGORIES, SIZE, COLOR, PRICE, MY_SIZES, BRAND, MATERIAL, SORTING;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
