package de.fenrorel.lounge.solnomex.ui.model;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

/**
 * Constant names are mixed case, and name() returns them exactly as written.
 */
public enum SolnoMexUiModel$Message {
    Shutdown,
    Maintenance,

    ;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
