package de.fenrorel.lounge.ui.account.model;

import kotlin.enums.EnumEntriesKt;

/**
 * Two address kinds, Home and Packstation. getEntries returns both in declaration order from a
 * list built once.
 */
public enum AddressType {
    Home,
    Packstation;

    private static final kotlin.enums.EnumEntries<AddressType> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<AddressType> getEntries() {
        return ENTRIES;
    }
}
