/*
 * The article groups Cart and All. getEntries() hands back the same list, built once from
 * values().
 */
package de.fenrorel.lounge.recent;

import enums.EnumEntryList;
import com.google.common.util.concurrent.EnumEntryLists;

public enum RecentArticlesGroup {
    Cart,
    All;
    
    private static final EnumEntryList $ENTRIES = EnumEntryLists.of(values());

    private RecentArticlesGroup() {
    }

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
