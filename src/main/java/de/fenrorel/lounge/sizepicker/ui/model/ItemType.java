package de.fenrorel.lounge.sizepicker.ui.model;

import entries.EnumEntryList;
import app.support2.AppHelpers;

public enum ItemType {
    NORMAL_STOCK,
    LOW_STOCK,
    RESERVED,
    SOLD_OUT;

    /**
     * Built once from values(), so reordering constants reorders these entries.
     */
    private static final EnumEntryList $ENTRIES = AppHelpers.enumEntries(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
