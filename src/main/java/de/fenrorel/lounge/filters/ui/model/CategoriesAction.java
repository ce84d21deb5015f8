package de.fenrorel.lounge.filters.ui.model;

import app.support2.AppHelpers;

import enums.EnumEntryList;

public enum CategoriesAction {
    LOAD, CLEAR, ADD, REMOVE;

    /**
     * Built once when the class loads and returned as-is by every getEntries call.
     */
    private static final EnumEntryList ENTRIES = AppHelpers.enumEntries(values());

    public static EnumEntryList getEntries() {
        return ENTRIES;
    }
}
