/*
 * Names two image-loading libraries, GLIDE and PICASSO; getEntries returns a list built once from
 * values().
 */
package de.fenrorel.lounge.image;

import enums.EnumEntryList;

import com.google.common.util.concurrent.EnumEntryLists;

public enum ImageLibrary {
    GLIDE,
    PICASSO;

    private static final EnumEntryList $ENTRIES = EnumEntryLists.of(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
