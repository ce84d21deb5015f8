package de.fenrorel.lounge.ui.account.model;

import com.google.common.util.concurrent.EnumEntryLists;

import entries.EnumEntryList;

/**
 * Declaration order fixes ordinal() and the order of getEntries().
 */
public enum OrderBlockType {
    HEADER,
    ORDER_ITEM,
    FOOTER;

    private static final EnumEntryList $ENTRIES = EnumEntryLists.of(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
