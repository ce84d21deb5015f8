/*
 * Nests the early access state enum in a holder class that cannot be instantiated, and exposes its
 * constants as one shared entries list.
 */
package de.fenrorel.lounge.loyalty.ui.model;

import com.google.common.util.concurrent.EnumEntryLists;

import enums.EnumEntries;

public final class EarlyAccessLoyaltyBenefitUiModel {
    private EarlyAccessLoyaltyBenefitUiModel() {
    }

public enum EarlyAccessState {
    ACTIVE,
    EXPIRED;

    /**
     * Built once from values(), so ACTIVE precedes EXPIRED.
     */
    private static final EnumEntries entries = EnumEntryLists.of(values());

    /**
     * Returns the same list on every call; it is built once when the class is initialised.
     */
    public static EnumEntries getEntries() {
        return entries;
    }
}
}
