package de.fenrorel.lounge.settings.ui.model;

import entries.EnumEntryList;
import app.support2.AppHelpers;

public enum PrinoTraViewType {
    HEADER,
    SHOP_ITEM;

    /**
     * Built once from values(), so entries keep the declaration order.
     */
    private static final EnumEntryList $ENTRIES = AppHelpers.enumEntries(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
