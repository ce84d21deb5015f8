/*
 * Maps each label alignment to a Compose horizontal alignment, START to the start alignment and
 * END to the end alignment, and caches the constants once as an entry list.
 */
package de.fenrorel.lounge.filters.ui.model;

import com.google.common.util.concurrent.EnumEntryLists;

import enums.EnumEntryList;

import androidx.compose.ui.Alignment;

public enum LabelAlignment {

    START(Alignment.Companion.getStart()),
    END(Alignment.Companion.getEnd());

    private static final EnumEntryList ENTRIES = EnumEntryLists.of(values());
    /**
     * Fixed per constant when the enum is initialized and returned unchanged by getAlignment().
     */
    private final Alignment.Horizontal alignment;

    LabelAlignment(Alignment.Horizontal alignment) {
        this.alignment = alignment;
    }

    public static EnumEntryList getEntries() {
        return ENTRIES;
    }

    public final Alignment.Horizontal getAlignment() {
        return alignment;
    }
}
