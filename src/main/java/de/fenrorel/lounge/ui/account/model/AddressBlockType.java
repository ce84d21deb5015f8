package de.fenrorel.lounge.ui.account.model;

import app.support2.AppHelpers;

import entries.EnumEntryList;

public enum AddressBlockType {
    TYPE_ADDRESS_ITEM_ADD,
    TYPE_ADDRESS_ITEM_VIEW;

    /**
     * Built once from values() at class load, then reused on every call.
     */
    private static final EnumEntryList ENTRIES = AppHelpers.enumEntries(values());

    public static EnumEntryList getEntries() {
        return ENTRIES;
    }
}
