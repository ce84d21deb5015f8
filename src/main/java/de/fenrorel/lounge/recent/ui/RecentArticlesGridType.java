/*
 * The grid layout choices ONE_COLUMN and DYNAMIC. getEntries() returns a single static list, built
 * from values() at class initialization.
 */
package de.fenrorel.lounge.recent.ui;

import enums.EnumEntryList;
import com.google.common.util.concurrent.EnumEntryLists;

public enum RecentArticlesGridType {
    ONE_COLUMN,
    DYNAMIC;
    
    private static final EnumEntryList $ENTRIES = EnumEntryLists.of(values());

    private RecentArticlesGridType() {
    }

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
