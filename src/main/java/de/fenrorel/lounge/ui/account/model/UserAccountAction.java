/*
 * Six account actions, from OPEN_PERSONAL_DETAILS to OPEN_RATING. getEntries returns an entries
 * list created once from values() at class load.
 */
package de.fenrorel.lounge.ui.account.model;

import kotlin.enums.EnumEntriesKt;

public enum UserAccountAction {
    OPEN_PERSONAL_DETAILS,
    OPEN_ADDRESS_DETAILS,
    OPEN_NEWSLETTER_SETTINGS,
    OPEN_HELP,
    OPEN_ORDERS,
    OPEN_RATING;

    private static final kotlin.enums.EnumEntries<UserAccountAction> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<UserAccountAction> getEntries() {
        return $ENTRIES;
    }
}
