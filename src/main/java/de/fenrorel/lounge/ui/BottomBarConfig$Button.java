package de.fenrorel.lounge.ui;

import com.google.common.util.concurrent.EnumEntryLists;

import enums.EnumEntries;

public enum BottomBarConfig$Button {
    BUTTON_HOME,
    BUTTON_CART,
    BUTTON_ACCOUNT,
    BUTTON_RECENT,
    BUTTON_SEARCH;

    /**
     * Built once from values(); entries follow the declaration order above.
     */
    private static final EnumEntries $ENTRIES = EnumEntryLists.of(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
