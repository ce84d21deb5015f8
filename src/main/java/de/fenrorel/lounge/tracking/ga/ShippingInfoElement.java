/*
 * Identifies which shipping-information element a tracking event refers to, from suggestion and
 * confirmation steps to adding or editing delivery and billing addresses; each constant holds the
 * snake_case string that getTrackingValue returns.
 */
package de.fenrorel.lounge.tracking.ga;

import enums.EnumEntryList;
import com.google.common.util.concurrent.EnumEntryLists;

public enum ShippingInfoElement {
    SUGGESTION("suggestion"),
    CONFIRMATION("confirmation"),
    SUGGESTION_DELIVERY_ADDRESS("suggestion_delivery_address"),
    SUGGESTION_BILLING_ADDRESS("suggestion_billing_address"),
    CONFIRMATION_DELIVERY_ADDRESS("confirmation_delivery_address"),
    CONFIRMATION_BILLING_ADDRESS("confirmation_billing_address"),
    ADD_DELIVERY_ADDRESS("add_delivery_address"),
    ADD_BILLING_ADDRESS("add_billing_address"),
    /**
     * EDIT_DELIVERY_ADDRESS and EDIT_SHIPPING_ADDRESS send different strings, so swapping one for
     * the other changes the recorded element.
     */
    EDIT_DELIVERY_ADDRESS("edit_delivery_address"),
    EDIT_SHIPPING_ADDRESS("edit_shipping_address"),
    EDIT_BILLING_ADDRESS("edit_billing_address"),
    SEARCH_PUP("search_pup");

    private static final EnumEntryList $ENTRIES = EnumEntryLists.of(values());
    private final String trackingValue;

    ShippingInfoElement(String trackingValue) {
        this.trackingValue = trackingValue;
    }

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }

    public final String getTrackingValue() {
        return trackingValue;
    }
}
