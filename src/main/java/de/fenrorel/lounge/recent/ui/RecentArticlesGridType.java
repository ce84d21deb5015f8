package de.fenrorel.lounge.recent.ui;

import enums.EnumEntryList;
import app.support2.AppHelpers;

/**
 * Grid layout modes; getEntries lists them in declaration order.
 */
public enum RecentArticlesGridType {
    ONE_COLUMN,
    DYNAMIC;
    
    private static final EnumEntryList $ENTRIES = AppHelpers.enumEntries(values());

    private RecentArticlesGridType() {
    }

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
