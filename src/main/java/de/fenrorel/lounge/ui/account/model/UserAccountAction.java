package de.fenrorel.lounge.ui.account.model;

import com.google.common.util.concurrent.EnumEntryLists;

import entries.EnumEntryList;

/**
 * getEntries() follows declaration order, so reordering these constants changes both it and
 * ordinal().
 */
public enum UserAccountAction {
    OPEN_PERSONAL_DETAILS,
    OPEN_ADDRESS_DETAILS,
    OPEN_NEWSLETTER_SETTINGS,
    OPEN_HELP,
    OPEN_ORDERS,
    OPEN_RATING;

    private static final EnumEntryList $ENTRIES = EnumEntryLists.of(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
