package de.fenrorel.lounge.useraccount.data;

import app.support2.AppHelpers;

import entries.EnumEntryList;

public enum AddressCheckStatus {
    NORMALIZED(),
    NOT_CORRECTABLE(),
    CORRECT();

    /**
     * Built once from values() at class init and shared by all callers.
     */
    private static final EnumEntryList ENTRIES = AppHelpers.enumEntries(values());

    public static EnumEntryList getEntries() {
        return ENTRIES;
    }
}
