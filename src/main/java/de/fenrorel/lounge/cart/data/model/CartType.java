/*
 * Names the two cart kinds, RESERVED and UNRESERVED, and builds their entry list once from
 * values() when the enum class initializes.
 */
package de.fenrorel.lounge.cart.data.model;

import enums.EnumEntryList;
import com.google.common.util.concurrent.EnumEntryLists;

public enum CartType {
    RESERVED,
    UNRESERVED;

    public static EnumEntryList getEntries() {
        return ENTRIES;
    }

    private static final EnumEntryList ENTRIES;

    static {
        CartType[] constants = values();
        ENTRIES = EnumEntryLists.of(constants);
    }
}
