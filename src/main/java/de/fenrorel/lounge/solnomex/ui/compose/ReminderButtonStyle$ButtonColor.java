/*
 * Lists the three color variants of the reminder button style, also exposed as a shared
 * EnumEntries list through getEntries.
 */
package de.fenrorel.lounge.solnomex.ui.compose;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum ReminderButtonStyle$ButtonColor {
    DEFAULT,
    BRIGHT,
    DARK,

    ;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
