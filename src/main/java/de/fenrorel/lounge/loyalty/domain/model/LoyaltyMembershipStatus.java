package de.fenrorel.lounge.loyalty.domain.model;

import app.support2.AppHelpers;

import enums.EnumEntries;

public enum LoyaltyMembershipStatus {
    ACTIVE,
    ELIGIBLE,
    NOT_ELIGIBLE;

    /**
     * Built once from values(), so entries keep declaration order.
     */
    private static final EnumEntries entries = AppHelpers.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
