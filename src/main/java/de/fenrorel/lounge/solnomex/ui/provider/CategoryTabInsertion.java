/*
 * Holds the ItemListType enum in a class that can't be instantiated; the enum exposes its
 * constants as a Kotlin EnumEntries list.
 */
package de.fenrorel.lounge.solnomex.ui.provider;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public final class CategoryTabInsertion {
    private CategoryTabInsertion() {
    }

/**
 * Entries follow declaration order: Sticky, Top, OpenCampaigns, UpcomingCampaigns.
 */
public enum ItemListType {
    Sticky,
    Top,
    OpenCampaigns,
    UpcomingCampaigns,

    ;

    /**
     * Built once when the enum class initialises, so each getEntries call returns this same list
     * object.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
}
