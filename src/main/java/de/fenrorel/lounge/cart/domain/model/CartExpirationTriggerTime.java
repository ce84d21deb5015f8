/*
 * Two points at which cart expiry triggers, one minute and five minutes; getEntries returns an
 * entry list of both, built once from values().
 */
package de.fenrorel.lounge.cart.domain.model;

import enums.EnumEntryList;
import com.google.common.util.concurrent.EnumEntryLists;

public enum CartExpirationTriggerTime {
    ONE_MINUTE,
    FIVE_MINUTES;

    public static EnumEntryList getEntries() {
        return ENTRIES;
    }

    private static final EnumEntryList ENTRIES;

    static {
        CartExpirationTriggerTime[] constants = values();
        ENTRIES = EnumEntryLists.of(constants);
    }
}
