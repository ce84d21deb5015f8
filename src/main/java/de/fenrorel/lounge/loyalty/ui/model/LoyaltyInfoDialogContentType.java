/*
 * Names the three kinds of content the loyalty info dialog can show, with the entries list cached
 * from values().
 */
package de.fenrorel.lounge.loyalty.ui.model;

import com.google.common.util.concurrent.EnumEntryLists;

import enums.EnumEntries;

public enum LoyaltyInfoDialogContentType {
    ONBOARDING,
    OPT_IN,
    OPT_IN_SUCCESS;

    private static final EnumEntries entries = EnumEntryLists.of(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
