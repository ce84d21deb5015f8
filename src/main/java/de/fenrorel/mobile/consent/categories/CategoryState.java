/*
 * Three states for a group of categories, all rejected, all accepted or some rejected; getEntries
 * lists them in declaration order.
 */
package de.fenrorel.mobile.consent.categories;

import enums.EnumEntryList;

import com.google.common.util.concurrent.EnumEntryLists;

public enum CategoryState {
    ALL_REJECTED,
    ALL_ACCEPTED,
    SOME_REJECTED,
    ;

    private static final EnumEntryList $ENTRIES = EnumEntryLists.of(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
