/*
 * Plus membership states are reported as digit strings "0" to "3". The codes are set explicitly,
 * so moving a constant keeps its code; for example, ELIGIBLE stays "2".
 */
package de.fenrorel.lounge.tracking.ga;

import ch.a_2;

public enum PlusStatus {
    NOT_ELIGIBLE("0"),
    PLUS_MEMBER("1"),
    ELIGIBLE("2"),
    TERMINATED("3");

    private static final Ni.a_2 ENTRIES =
            a_2.r(PlusStatus.values());
    private final String trackingValue;

    PlusStatus(String trackingValue) {
        this.trackingValue = trackingValue;
    }

    public static Ni.a_2 getEntries() {
        return ENTRIES;
    }

    public final String getTrackingValue() {
        return trackingValue;
    }
}
