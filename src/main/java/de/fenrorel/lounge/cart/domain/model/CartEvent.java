/*
 * Cart notification stages: None, then a first and a second notification due;
 * isNotificationRelevant sets None apart from the other two, and getEntries returns a list built
 * once from all three constants.
 */
package de.fenrorel.lounge.cart.domain.model;

import enums.EnumEntryList;
import com.google.common.util.concurrent.EnumEntryLists;

public enum CartEvent {
    None,
    CartFirstNotificationDue,
    CartSecondNotificationDue;

    /** Every stage but None opens the reservation-expiry popup (CartNotificationInitializer). */
    public boolean isNotificationRelevant() {
        return this != None;
    }

    public static EnumEntryList getEntries() {
        return ENTRIES;
    }

    private static final EnumEntryList ENTRIES;

    static {
        CartEvent[] constants = values();
        ENTRIES = EnumEntryLists.of(constants);
    }
}
