/*
 * Membership statuses that each carry a status string.
 */
package de.fenrorel.lounge.customer.data;

public enum PlusMembershipStatus {
    MEMBER("MEMBER"),
    ELIGIBLE("ELIGIBLE"),
    NOT_ELIGIBLE("NOT_ELIGIBLE");

    private static final Ni.a_2 ENTRIES = ch.a_2.r(values());
    /**
     * For all three constants status equals the name, e.g. NOT_ELIGIBLE holds "NOT_ELIGIBLE".
     */
    private final String status;

    PlusMembershipStatus(String status) {
        this.status = status;
    }

    public static Ni.a_2 getEntries() {
        return ENTRIES;
    }

    public final String getStatus() {
        return status;
    }
}
