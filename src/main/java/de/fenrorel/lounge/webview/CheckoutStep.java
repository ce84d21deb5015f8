/*
 * The three checkout steps in order, Address, Confirm and Success, with an entry list built once
 * from values() and a companion object.
 */
package de.fenrorel.lounge.webview;

import checkout.CheckoutStepCompanion;

import enums.EnumEntryList;

import com.google.common.util.concurrent.EnumEntryLists;

public enum CheckoutStep {
    Address,
    Confirm,
    Success,
    ;

    private static final EnumEntryList $ENTRIES = EnumEntryLists.of(values());
    public static final CheckoutStepCompanion Companion = new CheckoutStepCompanion();

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
