package de.fenrorel.lounge.image;

import app.support2.AppHelpers;

import enums.EnumEntryList;

public enum ImageDownloadPriority {
    /**
     * Listed lowest to highest; reordering would change any ordinal-based comparison.
     */
    LOW, NORMAL, HIGH;

    private static final EnumEntryList ENTRIES = AppHelpers.enumEntries(values());

    public static EnumEntryList getEntries() {
        return ENTRIES;
    }
}
