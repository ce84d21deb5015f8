/*
 * Loyalty membership tiers with a tier string each, protected by @Keep.
 */
package de.fenrorel.lounge.customer.data;

import androidx.annotation.Keep;

@Keep
public enum LoyaltyMembershipTierResponse {
    TIER_1("TIER_1"),
    TIER_2("TIER_2"),
    TIER_3("TIER_3"),
    TIER_4("TIER_4");

    private static final Ni.a_2 ENTRIES = ch.a_2.r(values());
    /**
     * Each tier string equals its constant's name, e.g. TIER_2 holds "TIER_2".
     */
    private final String tier;

    LoyaltyMembershipTierResponse(String tier) {
        this.tier = tier;
    }

    public static Ni.a_2 getEntries() {
        return ENTRIES;
    }

    public final String getTier() {
        return tier;
    }
}
