/*
 * Three results of checking an address: normalized, not correctable or correct. getEntries lists
 * them in declaration order.
 */
package de.fenrorel.lounge.useraccount.data;

import kotlin.enums.EnumEntriesKt;

public enum AddressCheckStatus {
    NORMALIZED(),
    NOT_CORRECTABLE(),
    CORRECT();

    private static final kotlin.enums.EnumEntries<AddressCheckStatus> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<AddressCheckStatus> getEntries() {
        return ENTRIES;
    }
}
