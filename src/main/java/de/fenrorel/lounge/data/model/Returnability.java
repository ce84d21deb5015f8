/*
 * Three returnability values for an article: RETURNABLE, NON_RETURNABLE and EXCLUDED_FROM_RETURN;
 * @Keep keeps them through code shrinking.
 */
package de.fenrorel.lounge.data.model;

import enums.EnumEntryList;

import androidx.annotation.Keep;

import com.google.common.util.concurrent.EnumEntryLists;

@Keep
public enum Returnability {
    RETURNABLE,
    NON_RETURNABLE,
    EXCLUDED_FROM_RETURN;

    private static final EnumEntryList $ENTRIES = EnumEntryLists.of(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
