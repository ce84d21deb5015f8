package de.fenrorel.lounge.video.model;

import com.google.common.util.concurrent.EnumEntryLists;

import entries.EnumEntryList;

/**
 * Two playback actions, PLAY and PAUSE. getEntries returns both in declaration order from a list
 * built once.
 */
public enum VideoPlaybackAction {
    PLAY,
    PAUSE;

    private static final EnumEntryList ENTRIES = EnumEntryLists.of(values());

    public static EnumEntryList getEntries() {
        return ENTRIES;
    }
}
