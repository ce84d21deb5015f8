package de.fenrorel.lounge.ui.account.usecase;

import app.support2.AppHelpers;

import entries.EnumEntryList;

/**
 * Ordinals follow declaration order, so inserting a constant shifts later ones.
 */
public enum CredentialsCategory {
    WEAK,
    RISKY,
    STRONG,
    COMPROMISED;

    private static final EnumEntryList ENTRIES = AppHelpers.enumEntries(values());

    public static EnumEntryList getEntries() {
        return ENTRIES;
    }
}
