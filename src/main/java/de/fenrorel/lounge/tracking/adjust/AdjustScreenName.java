/*
 * Lists tracked screen names as plain enum constants, with one list of the constants built once
 * and shared.
 */
package de.fenrorel.lounge.tracking.adjust;

import com.google.common.util.concurrent.EnumEntryLists;
import enums.EnumEntryList;

public enum AdjustScreenName {
    AUTH_LOGIN,
    AUTH_REGISTRATION,
    CATALOG,
    SOLNOMEX_CAMPAIGN_OVERVIEW,
    PDP,
    CHECKOUT_ADDRESS_STEP,
    CHECKOUT_CONFIRMATION_STEP,
    CHECKOUT_SUCCESS_STEP;

    private static final EnumEntryList ENTRIES = EnumEntryLists.of(values());

    /**
     * Returns the same list object on every call.
     */
    public static EnumEntryList getEntries() {
        return ENTRIES;
    }
}
