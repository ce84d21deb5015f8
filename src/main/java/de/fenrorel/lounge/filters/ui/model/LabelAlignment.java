package de.fenrorel.lounge.filters.ui.model;

import com.google.common.util.concurrent.EnumEntryLists;

import enums.EnumEntryList;

import layout.HorizontalAlignment;
import layout.HorizontalAlignments;

/**
 * Maps each label alignment to the matching layout alignment: START to Start and END to End.
 */
public enum LabelAlignment {

    START(HorizontalAlignments.Start),
    END(HorizontalAlignments.End);

    private static final EnumEntryList ENTRIES = EnumEntryLists.of(values());
    private final HorizontalAlignment alignment;

    LabelAlignment(HorizontalAlignment alignment) {
        this.alignment = alignment;
    }

    public static EnumEntryList getEntries() {
        return ENTRIES;
    }

    /**
     * Final, so every constant always returns the alignment it was declared with.
     */
    public final HorizontalAlignment getAlignment() {
        return alignment;
    }
}
