/*
 * Tracking content identifiers, each constant holding the lowercase string that getTrackingValue
 * returns, so callers receive those strings rather than the constant names.
 */
package de.fenrorel.lounge.tracking.ga;

import pu.d0_2;

import Ni.a_2;

public enum ContentId {
    ADD_TO_CART("add_to_cart"),
    CART_EXPIRY("cart_expiry"),
    COMMERCIAL("commercial"),
    DELIVERY_GUARANTEED("delivery_guaranteed"),
    DELIVERY_NOT_GUARANTEED("delivery_not_guaranteed"),
    DESIGNER("designer"),
    EXPIRED_ITEM("expired_item"),
    FULLY("fully"),
    INAPP_NOTIFICATION_SETTINGS("inapp_notification_settings"),
    LOGIN("login"),
    LOUNGE_SYSTEM_BANNER("lounge_system_banner"),
    PARTIALLY("partially"),
    PUSH_NOTIFICATION_SETTINGS("push_notification_settings"),
    TRANSACTIONAL("transactional"),
    VIEWED_ITEM("viewed_item");

    private static final a_2 $ENTRIES = d0_2.R(values());
    /**
     * Renaming a constant leaves this value unchanged, while editing the string changes what
     * getTrackingValue returns at every existing use.
     */
    private final String trackingValue;

    ContentId(String trackingValue) {
        this.trackingValue = trackingValue;
    }

    public static a_2 getEntries() {
        return $ENTRIES;
    }

    public final String getTrackingValue() {
        return this.trackingValue;
    }
}
