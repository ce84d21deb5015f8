/*
 * Names the three hosts of add-to-cart, CATALOG, PDP and LAST_SEEN, and builds their entry list
 * once for getEntries.
 */
package de.fenrorel.lounge.cart.ui;

import enums.EnumEntryList;
import com.google.common.util.concurrent.EnumEntryLists;

public enum AddToCartHost {
    CATALOG,
    PDP,
    LAST_SEEN;

    public static EnumEntryList getEntries() {
        return ENTRIES;
    }

    private static final EnumEntryList ENTRIES;

    static {
        AddToCartHost[] constants = values();
        ENTRIES = EnumEntryLists.of(constants);
    }
}
