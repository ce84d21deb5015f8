/*
 * Loyalty benefit kinds, protected by @Keep; ENTRIES is built once from values() when the class
 * loads.
 */
package de.fenrorel.lounge.customer.data;

import androidx.annotation.Keep;

@Keep
public enum LoyaltyBenefitKind {
    EARLY_ACCESS,

    EXCLUSIVE,

    FREE_DELIVERY,

    UNKNOWN;

    private static final Ni.a_2 ENTRIES = ch.a_2.r(values());

    public static Ni.a_2 getEntries() {
        return ENTRIES;
    }
}
