/*
 * Enumerates four category actions and caches their values() once as an entry list returned by
 * getEntries().
 */
package de.fenrorel.lounge.filters.ui.model;

import com.google.common.util.concurrent.EnumEntryLists;

import enums.EnumEntryList;

public enum CategoriesAction {
    LOAD, CLEAR, ADD, REMOVE;

    private static final EnumEntryList ENTRIES = EnumEntryLists.of(values());

    public static EnumEntryList getEntries() {
        return ENTRIES;
    }
}
