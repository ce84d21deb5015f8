package de.fenrorel.lounge.loyalty.domain.model;

import app.support2.AppHelpers;

import enums.EnumEntries;

import companion.LoyaltyBenefitTypeCompanion;

public enum LoyaltyBenefitType {
    EARLY_ACCESS,
    EXCLUSIVE;

    /**
     * Built once from values(), so entries keep declaration order: EARLY_ACCESS, then EXCLUSIVE.
     */
    private static final EnumEntries entries = AppHelpers.enumEntries(values());
    public static final LoyaltyBenefitTypeCompanion Companion = new LoyaltyBenefitTypeCompanion();

    public static EnumEntries getEntries() {
        return entries;
    }
}
