package de.fenrorel.lounge.solnomex.ui.compose;

import kotlin.enums.EnumEntries;

import app.support2.AppHelpers;

/**
 * Declaration order fixes the ordinals and the order of the cached entries.
 */
public enum ReminderButtonStyle$ButtonColor {
    DEFAULT,
    BRIGHT,
    DARK,

    ;

    private static final EnumEntries entries = AppHelpers.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
