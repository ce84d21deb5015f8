/*
 * Lists the three availability states a cart item can have, and builds, once when the class loads,
 * an entry list of all constants that getEntries returns.
 */
package de.fenrorel.lounge.cart.data.model;

import enums.EnumEntryList;
import com.google.common.util.concurrent.EnumEntryLists;

public enum CartItemStatus {
    AVAILABLE,
    RESERVED_BY_OTHER,
    SOLD_OUT;

    public static EnumEntryList getEntries() {
        return ENTRIES;
    }

    private static final EnumEntryList ENTRIES;

    static {
        CartItemStatus[] constants = values();
        ENTRIES = EnumEntryLists.of(constants);
    }
}
