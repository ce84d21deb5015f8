/*
 * Loyalty membership statuses, each carrying a status string, protected by @Keep from shrinking.
 */
package de.fenrorel.lounge.customer.data;

import androidx.annotation.Keep;

@Keep
public enum LoyaltyMembershipStatusResponse {
    ACTIVE("ACTIVE"),
    ELIGIBLE("ELIGIBLE"),
    NOT_ELIGIBLE("NOT_ELIGIBLE"),
    FIRST_TIME_ACTIVATION("FIRST_TIME_ACTIVATION");

    private static final Ni.a_2 ENTRIES = ch.a_2.r(values());
    /**
     * For all four constants status equals the constant's name, so getStatus() and name() return
     * the same text.
     */
    private final String status;

    LoyaltyMembershipStatusResponse(String status) {
        this.status = status;
    }

    public static Ni.a_2 getEntries() {
        return ENTRIES;
    }

    public final String getStatus() {
        return status;
    }
}
