/*
 * Two view kinds, HEADER and SHOP_ITEM, plus an entry list that is built once from values() and
 * reused on every call.
 */
package de.fenrorel.lounge.settings.ui.model;

import entries.EnumEntryList;
import com.google.common.util.concurrent.EnumEntryLists;

public enum PrinoTraViewType {
    HEADER,
    SHOP_ITEM;

    private static final EnumEntryList $ENTRIES = EnumEntryLists.of(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
