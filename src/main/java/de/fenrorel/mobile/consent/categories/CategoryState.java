package de.fenrorel.mobile.consent.categories;

import enums.EnumEntryList;

import app.support2.AppHelpers;

/**
 * Says whether all, none or only some entries are rejected.
 */
public enum CategoryState {
    ALL_REJECTED,
    ALL_ACCEPTED,
    SOME_REJECTED,
    ;

    private static final EnumEntryList $ENTRIES = AppHelpers.enumEntries(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
