package de.fenrorel.lounge.solnomex.ui.model;

import kotlin.enums.EnumEntries;

import app.support2.AppHelpers;

/**
 * Constant names are mixed case, and name() returns them exactly as written.
 */
public enum SolnoMexUiModel$Message {
    Shutdown,
    Maintenance,

    ;

    private static final EnumEntries entries = AppHelpers.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
