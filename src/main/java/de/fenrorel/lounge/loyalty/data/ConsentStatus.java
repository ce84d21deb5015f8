/*
 * Two consent outcomes, GRANTED and REJECTED, with the constants cached once as an entry list.
 */
package de.fenrorel.lounge.loyalty.data;

import com.google.common.util.concurrent.EnumEntryLists;

import enums.EnumEntryList;

public enum ConsentStatus {
    GRANTED,
    REJECTED;

    private static final EnumEntryList ENTRIES = EnumEntryLists.of(values());

    public static EnumEntryList getEntries() {
        return ENTRIES;
    }
}
