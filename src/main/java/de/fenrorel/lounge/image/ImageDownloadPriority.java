/*
 * Three image download priority levels declared from LOW to HIGH, so ordinal() rises with
 * priority.
 */
package de.fenrorel.lounge.image;

import com.google.common.util.concurrent.EnumEntryLists;

import enums.EnumEntryList;

public enum ImageDownloadPriority {
    LOW, NORMAL, HIGH;

    private static final EnumEntryList ENTRIES = EnumEntryLists.of(values());

    public static EnumEntryList getEntries() {
        return ENTRIES;
    }
}
