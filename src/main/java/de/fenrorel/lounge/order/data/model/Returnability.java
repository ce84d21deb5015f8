/*
 * Three return outcomes for an item, returnable, non-returnable or excluded from return, which
 * getEntries() yields in that order.
 */
package de.fenrorel.lounge.order.data.model;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum Returnability {
    RETURNABLE,
    NON_RETURNABLE,
    EXCLUDED_FROM_RETURN;


    private static final EnumEntries<Returnability> $ENTRIES = EnumEntriesKt.enumEntries(values());


    public static EnumEntries<Returnability> getEntries() {
        return $ENTRIES;
    }
}
