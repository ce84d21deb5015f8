/*
 * Lists four stock states of a size picker item, from normal stock to sold out, with a Kotlin
 * EnumEntries list built once from values().
 */
package de.fenrorel.lounge.pdp.sizeselector.adapter.viewholder;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SizePickerItemType {
    NORMAL_STOCK,
    LOW_STOCK,
    RESERVED,
    SOLD_OUT;

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
