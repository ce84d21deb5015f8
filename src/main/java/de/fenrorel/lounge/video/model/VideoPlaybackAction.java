package de.fenrorel.lounge.video.model;

import app.support2.AppHelpers;

import entries.EnumEntryList;

public enum VideoPlaybackAction {
    PLAY,
    PAUSE;

    /**
     * Computed once from values() when the class initializes, then reused.
     */
    private static final EnumEntryList ENTRIES = AppHelpers.enumEntries(values());

    public static EnumEntryList getEntries() {
        return ENTRIES;
    }
}
