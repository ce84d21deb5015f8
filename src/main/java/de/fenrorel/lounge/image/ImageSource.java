package de.fenrorel.lounge.image;

import app.support2.AppHelpers;

import enums.EnumEntryList;

/**
 * Ordinals follow declaration order, so add new constants at the end.
 */
public enum ImageSource {
    DISK, MEMORY, NETWORK;

    private static final EnumEntryList ENTRIES = AppHelpers.enumEntries(values());

    public static EnumEntryList getEntries() {
        return ENTRIES;
    }
}
