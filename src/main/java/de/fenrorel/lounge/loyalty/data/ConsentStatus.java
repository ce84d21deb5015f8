package de.fenrorel.lounge.loyalty.data;

import app.support2.AppHelpers;

import enums.EnumEntryList;

/**
 * Only two states, so an undecided consent has no constant here.
 */
public enum ConsentStatus {
    GRANTED,
    REJECTED;

    private static final EnumEntryList ENTRIES = AppHelpers.enumEntries(values());

    public static EnumEntryList getEntries() {
        return ENTRIES;
    }
}
