package de.fenrorel.lounge.recent;

import enums.EnumEntryList;
import app.support2.AppHelpers;

/**
 * Groups of recent articles; getEntries keeps declaration order, with Cart first.
 */
public enum RecentArticlesGroup {
    Cart,
    All;
    
    private static final EnumEntryList $ENTRIES = AppHelpers.enumEntries(values());

    private RecentArticlesGroup() {
    }

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
