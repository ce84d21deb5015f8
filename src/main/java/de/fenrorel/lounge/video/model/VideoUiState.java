package de.fenrorel.lounge.video.model;

import app.support2.AppHelpers;

import entries.EnumEntryList;

/**
 * Ordinals follow this declaration order; reordering changes them and the entries.
 */
public enum VideoUiState {
    INITIAL,
    LOADING,
    ERROR,
    READY,
    PLAYING;

    private static final EnumEntryList ENTRIES = AppHelpers.enumEntries(values());

    public static EnumEntryList getEntries() {
        return ENTRIES;
    }
}
