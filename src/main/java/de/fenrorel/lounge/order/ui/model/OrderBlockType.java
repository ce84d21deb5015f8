/*
 * Three block kinds, HEADER, ORDER_ITEM and FOOTER, available in that order through a cached
 * entries list.
 */
package de.fenrorel.lounge.order.ui.model;

import kotlin.enums.EnumEntriesKt;

public enum OrderBlockType {
    HEADER, ORDER_ITEM, FOOTER;

    private static final kotlin.enums.EnumEntries<OrderBlockType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<OrderBlockType> getEntries() {
        return $ENTRIES;
    }
}
