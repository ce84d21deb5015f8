package de.fenrorel.lounge.ui;

import navigation.TabCompanion;

import com.google.common.util.concurrent.EnumEntryLists;

import enums.EnumEntries;

/**
 * There is no cart entry here, so tabs and buttons do not pair one to one.
 */
public enum BottomBarConfig$Tab {
    TAB_HOME,
    TAB_ACCOUNT,
    TAB_RECENT,
    TAB_SEARCH;
    
    public static final TabCompanion Companion = new TabCompanion();
    private static final EnumEntries $ENTRIES = EnumEntryLists.of(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
