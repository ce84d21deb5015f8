package de.fenrorel.lounge.loyalty.ui.loyaltyinfo;

import com.google.common.util.concurrent.EnumEntryLists;

import enums.EnumEntries;

public final class LoyaltyInfoDialogNavigator {
    private LoyaltyInfoDialogNavigator() {
    }

public enum Source {
    MY_LOUNGE,
    PDP,
    CART,
    CHECKOUT_SUCCESS,
    CATALOG;

    /**
     * Built once from values(), in declaration order from MY_LOUNGE to CATALOG.
     */
    private static final EnumEntries entries = EnumEntryLists.of(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
}
