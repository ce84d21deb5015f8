/*
 * Tags where an add-to-cart request came from, for tracing: CATALOG, PDP, LAST_SEEN, a cart
 * quantity increase or the size-conflict dialog; getEntries returns a list built from all five
 * constants.
 */
package de.fenrorel.lounge.cart.tracing.network.operation;

import enums.EnumEntryList;
import com.google.common.util.concurrent.EnumEntryLists;

public enum AddItemTraceOp$RequestSource {
    CATALOG,
    PDP,
    LAST_SEEN,
    CART_INCREASE_QUANTITY,
    CONFLICT_SIZE_DIALOG;

    public static EnumEntryList getEntries() {
        return ENTRIES;
    }

    private static final EnumEntryList ENTRIES;

    static {
        AddItemTraceOp$RequestSource[] constants = values();
        ENTRIES = EnumEntryLists.of(constants);
    }
}
