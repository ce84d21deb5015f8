/*
 * Two kinds of cart change, Add and Remove, plus an entries list cached once from values().
 */
package de.fenrorel.lounge.tracking.gtm;

import com.google.common.util.concurrent.EnumEntryLists;

import enums.EnumEntries;

public enum CartChangeType {
    Add, Remove;

    private static final EnumEntries $ENTRIES = EnumEntryLists.of(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
