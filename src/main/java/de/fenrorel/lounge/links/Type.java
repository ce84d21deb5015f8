package de.fenrorel.lounge.links;

import app.support2.AppHelpers;

import enums.EnumEntryList;

/**
 * valueOf is case-sensitive, so parsed names must match this mixed case exactly.
 */
public enum Type {
    Universal,
    Native,
    Unknown;

    private static final EnumEntryList ENTRIES = AppHelpers.enumEntries(values());

    public static EnumEntryList getEntries() {
        return ENTRIES;
    }

}
