/*
 * Names the two kinds of entry in an address block: one for adding an address and one for viewing
 * an address.
 */
package de.fenrorel.lounge.ui.account.model;

import kotlin.enums.EnumEntriesKt;

public enum AddressBlockType {
    TYPE_ADDRESS_ITEM_ADD,
    TYPE_ADDRESS_ITEM_VIEW;

    /**
     * Built once from values(), so it keeps declaration order.
     */
    private static final kotlin.enums.EnumEntries<AddressBlockType> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<AddressBlockType> getEntries() {
        return ENTRIES;
    }
}
