/*
 * Seven energy efficiency classes, A through G; getEntries returns the list built once at load.
 */
package de.fenrorel.lounge.catalog.ui.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum EnergyEfficiencyClass {
    A,
    B,
    C,
    D,
    E,
    F,
    G;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
