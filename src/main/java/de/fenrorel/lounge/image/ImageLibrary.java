package de.fenrorel.lounge.image;

import enums.EnumEntryList;

import com.google.common.util.concurrent.b_2;

/**
 * Selects between the Glide and Picasso image-loading libraries.
 */
public enum ImageLibrary {
    GLIDE,
    PICASSO;

    private static final EnumEntryList $ENTRIES = b_2.m(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
