package de.fenrorel.lounge.ui.account.model;

import app.support2.AppHelpers;

import entries.EnumEntryList;

public enum AddressType {
    Home,
    Packstation;

    /**
     * Computed once at class init from values(), which keeps declaration order.
     */
    private static final EnumEntryList ENTRIES = AppHelpers.enumEntries(values());

    public static EnumEntryList getEntries() {
        return ENTRIES;
    }
}
