/*
 * Three image source constants, DISK, MEMORY and NETWORK, cached once as an entry list for
 * getEntries().
 */
package de.fenrorel.lounge.image;

import com.google.common.util.concurrent.EnumEntryLists;

import enums.EnumEntryList;

public enum ImageSource {
    DISK, MEMORY, NETWORK;

    private static final EnumEntryList ENTRIES = EnumEntryLists.of(values());

    public static EnumEntryList getEntries() {
        return ENTRIES;
    }
}
