/*
 * Three block kinds, HEADER, ORDER_ITEM and FOOTER; getEntries returns one shared list built from
 * values().
 */
package de.fenrorel.lounge.ui.account.model;

import kotlin.enums.EnumEntriesKt;

public enum OrderBlockType {
    HEADER,
    ORDER_ITEM,
    FOOTER;

    private static final kotlin.enums.EnumEntries<OrderBlockType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<OrderBlockType> getEntries() {
        return $ENTRIES;
    }
}
