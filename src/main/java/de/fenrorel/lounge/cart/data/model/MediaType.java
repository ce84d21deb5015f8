/*
 * Names the two media kinds, IMAGE and VIDEO_HIGH, and builds an entry list of both once, in the
 * static initializer, for getEntries.
 */
package de.fenrorel.lounge.cart.data.model;

import enums.EnumEntryList;
import com.google.common.util.concurrent.EnumEntryLists;

public enum MediaType {
    IMAGE,
    VIDEO_HIGH;

    public static EnumEntryList getEntries() {
        return ENTRIES;
    }

    private static final EnumEntryList ENTRIES;

    static {
        MediaType[] constants = values();
        ENTRIES = EnumEntryLists.of(constants);
    }
}
