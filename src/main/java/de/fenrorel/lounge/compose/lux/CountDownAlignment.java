/*
 * Two countdown alignments, Start and End; getEntries returns the list built once at load.
 */
package de.fenrorel.lounge.compose.lux;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CountDownAlignment {
    Start,
    End,
    ;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
