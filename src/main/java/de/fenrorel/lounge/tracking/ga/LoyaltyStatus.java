/*
 * Loyalty states, each bound to a fixed string from getTrackingValue; toString still gives the
 * constant name, so "NOT_ELIGIBLE" differs from "not_eligible".
 */
package de.fenrorel.lounge.tracking.ga;

import ch.a_2;

public enum LoyaltyStatus {
    ACTIVE("active"),
    ELIGIBLE("eligible"),
    NOT_ELIGIBLE("not_eligible");

    private static final Ni.a_2 ENTRIES =
            a_2.r(LoyaltyStatus.values());
    private final String trackingValue;

    LoyaltyStatus(String trackingValue) {
        this.trackingValue = trackingValue;
    }

    public static Ni.a_2 getEntries() {
        return ENTRIES;
    }

    public final String getTrackingValue() {
        return trackingValue;
    }
}
