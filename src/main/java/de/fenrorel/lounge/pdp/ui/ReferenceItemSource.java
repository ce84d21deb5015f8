/*
 * Names three sources a reference item can come from, with a Kotlin EnumEntries list built once.
 */
package de.fenrorel.lounge.pdp.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ReferenceItemSource {
    PDP,
    SIZE_PICKER,
    SIZE_PICKER_FROM_ADD_TO_CART;

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
