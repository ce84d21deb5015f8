/*
 * Lists tracked event names as plain enum constants that carry no tracking string, unlike the
 * enums that map each constant to a value.
 */
package de.fenrorel.lounge.tracking.adjust;

import com.google.common.util.concurrent.EnumEntryLists;
import enums.EnumEntryList;

public enum AdjustEventName {
    AUTH_REGISTRATION_COMPLETED,
    APP_START,
    APP_START_REATTRIBUTION,
    CART_ADD,
    PURCHASE_IN_14_DAYS_AFTER_REGISTRATION,
    PRELIMINARY_CART_EDIT_PAYMENT,
    PRELIMINARY_CART_CONFIRM_PAYMENT,
    PRELIMINARY_CART_CANCEL_ORDER;

    /**
     * Built once at class initialization.
     */
    private static final EnumEntryList ENTRIES = EnumEntryLists.of(values());

    public static EnumEntryList getEntries() {
        return ENTRIES;
    }
}
