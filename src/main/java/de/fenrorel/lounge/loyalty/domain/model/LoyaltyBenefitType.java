package de.fenrorel.lounge.loyalty.domain.model;

import com.google.common.util.concurrent.EnumEntryLists;

import enums.EnumEntries;

import companion.LoyaltyBenefitTypeCompanion;

public enum LoyaltyBenefitType {
    EARLY_ACCESS,
    EXCLUSIVE;

    /**
     * Built once from values(), so entries keep declaration order: EARLY_ACCESS, then EXCLUSIVE.
     */
    private static final EnumEntries entries = EnumEntryLists.of(values());
    public static final LoyaltyBenefitTypeCompanion Companion = new LoyaltyBenefitTypeCompanion();

    public static EnumEntries getEntries() {
        return entries;
    }

    /** True for an early-access benefit; false for any other or none. */
    public static boolean isEarlyAccess(LoyaltyBenefitType type) {
        return type == EARLY_ACCESS;
    }

    /** True for a benefit exclusive to plus members; false for any other or none. */
    public static boolean isPlusExclusive(LoyaltyBenefitType type) {
        return type == EXCLUSIVE;
    }
}
