package de.fenrorel.lounge.solnomex.ui.model;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public final class SolnoMexUiModel {
    private SolnoMexUiModel() {
    }

/**
 * Constant names are mixed case, and name() returns them exactly as written.
 */
public enum Message {
    Shutdown,
    Maintenance,

    ;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
}
