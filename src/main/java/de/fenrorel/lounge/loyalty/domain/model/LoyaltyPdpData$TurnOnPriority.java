package de.fenrorel.lounge.loyalty.domain.model;

import app.support2.AppHelpers;

import enums.EnumEntries;

/**
 * Constants run TOP, HIGH, LOW, so ordinal comparison ranks TOP first.
 */
public enum LoyaltyPdpData$TurnOnPriority {
    TOP,
    HIGH,
    LOW;

    private static final EnumEntries entries = AppHelpers.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
