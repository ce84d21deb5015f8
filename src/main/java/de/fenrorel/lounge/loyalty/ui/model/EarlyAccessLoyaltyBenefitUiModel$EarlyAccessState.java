package de.fenrorel.lounge.loyalty.ui.model;

import app.support2.AppHelpers;

import enums.EnumEntries;

public enum EarlyAccessLoyaltyBenefitUiModel$EarlyAccessState {
    ACTIVE,
    EXPIRED;

    /**
     * Built once from values(), so ACTIVE precedes EXPIRED.
     */
    private static final EnumEntries entries = AppHelpers.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
