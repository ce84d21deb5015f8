/*
 * Lists four loyalty tiers, ONE to FOUR, with ordinals 0 to 3, plus a cached entries list.
 */
package de.fenrorel.lounge.loyalty.domain.model;

import com.google.common.util.concurrent.EnumEntryLists;

import enums.EnumEntries;

public enum LoyaltyTier {
    ONE,
    TWO,
    THREE,
    FOUR;

    private static final EnumEntries entries = EnumEntryLists.of(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
