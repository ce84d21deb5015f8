/*
 * Four tiers, TIER_1 to TIER_4, whose strings are the lowercased names; getEntries returns
 * ENTRIES, built once from values() in declaration order.
 */
package de.fenrorel.lounge.tracking.ga;

import ch.a_2;

public enum LoyaltyTier {
    TIER_1("tier_1"),
    TIER_2("tier_2"),
    TIER_3("tier_3"),
    TIER_4("tier_4");

    private static final Ni.a_2 ENTRIES =
            a_2.r(LoyaltyTier.values());
    private final String trackingValue;

    LoyaltyTier(String trackingValue) {
        this.trackingValue = trackingValue;
    }

    public static Ni.a_2 getEntries() {
        return ENTRIES;
    }

    public final String getTrackingValue() {
        return trackingValue;
    }
}
