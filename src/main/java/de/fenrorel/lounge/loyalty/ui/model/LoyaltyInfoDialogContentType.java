package de.fenrorel.lounge.loyalty.ui.model;

import app.support2.AppHelpers;

import enums.EnumEntries;

public enum LoyaltyInfoDialogContentType {
    ONBOARDING,
    OPT_IN,
    OPT_IN_SUCCESS;

    /**
     * Built once from values(), in declaration order.
     */
    private static final EnumEntries entries = AppHelpers.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
