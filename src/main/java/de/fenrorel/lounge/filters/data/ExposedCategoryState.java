/*
 * Single-constant enum, SELECTED, kept through shrinking by @Keep, with getEntries returning a
 * list built once.
 */
package de.fenrorel.lounge.filters.data;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum ExposedCategoryState {
    SELECTED;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
