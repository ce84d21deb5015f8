package de.fenrorel.lounge.video.model;

import com.google.common.util.concurrent.EnumEntryLists;

import entries.EnumEntryList;

/**
 * Five states of a video view, from INITIAL through LOADING and ERROR to READY and PLAYING.
 * getEntries lists them in declaration order.
 */
public enum VideoUiState {
    INITIAL,
    LOADING,
    ERROR,
    READY,
    PLAYING;

    private static final EnumEntryList ENTRIES = EnumEntryLists.of(values());

    public static EnumEntryList getEntries() {
        return ENTRIES;
    }
}
