/*
 * Item feature flags, each bound to a fixed string from getTrackingValue; getEntries returns
 * ENTRIES, built once from values().
 */
package de.fenrorel.lounge.tracking.ga;

import ch.a_2;

public enum ItemFeatureFlag {
    LAST_HOURS("last_hours"),
    /**
     * The string is "expired_item" whatever the constant is called, so match on getTrackingValue,
     * not name().
     */
    EXPITED_ITEM("expired_item"),
    ELEVATED_PDP("elevated_pdp"),
    ONLY_FEW_LEFT("only_few_left"),
    PRODUCT_IMAGE("product_image"),
    REFERENCE_ITEM_ONBOARDING("reference_item_onboarding"),
    ENERGY_MODAL("energy_modal"),
    ON_LABEL_SIZE("on_label_size");

    private static final Ni.a_2 ENTRIES =
            a_2.r(ItemFeatureFlag.values());
    private final String trackingValue;

    ItemFeatureFlag(String trackingValue) {
        this.trackingValue = trackingValue;
    }

    public static Ni.a_2 getEntries() {
        return ENTRIES;
    }

    public final String getTrackingValue() {
        return trackingValue;
    }
}
