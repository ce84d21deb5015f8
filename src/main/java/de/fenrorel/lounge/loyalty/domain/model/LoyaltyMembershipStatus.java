/*
 * Lists the three loyalty membership states, with the entries list built once from values() for
 * getEntries().
 */
package de.fenrorel.lounge.loyalty.domain.model;

import com.google.common.util.concurrent.EnumEntryLists;

import enums.EnumEntries;

public enum LoyaltyMembershipStatus {
    ACTIVE,
    ELIGIBLE,
    NOT_ELIGIBLE;

    private static final EnumEntries entries = EnumEntryLists.of(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
