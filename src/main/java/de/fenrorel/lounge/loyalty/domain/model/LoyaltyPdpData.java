package de.fenrorel.lounge.loyalty.domain.model;

import com.google.common.util.concurrent.EnumEntryLists;

import enums.EnumEntries;

public final class LoyaltyPdpData {
    private LoyaltyPdpData() {
    }

/**
 * Constants run TOP, HIGH, LOW, so ordinal comparison ranks TOP first.
 */
public enum TurnOnPriority {
    TOP,
    HIGH,
    LOW;

    private static final EnumEntries entries = EnumEntryLists.of(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
}
