package de.fenrorel.lounge.cart.domain.model;

import enums.EnumEntryList;
import app.support2.AppHelpers;

public enum CartEvent {
    /**
     * None is an ordinary constant, so it appears in values() and ENTRIES too.
     */
    None,
    CartFirstNotificationDue,
    CartSecondNotificationDue;

    public static EnumEntryList getEntries() {
        return ENTRIES;
    }

    private static final EnumEntryList ENTRIES;

    static {
        CartEvent[] constants = values();
        ENTRIES = AppHelpers.enumEntries(constants);
    }
}
