/*
 * Payment methods, each returning a fixed lowercase string from getTrackingValue; getEntries
 * returns ENTRIES, built once from values().
 */
package de.fenrorel.lounge.tracking.ga;

import ch.a_2;

public enum PaymentType {
    PAYPAL("paypal"),
    CARD("card"),
    TWINT("twint");

    private static final Ni.a_2 ENTRIES =
            a_2.r(PaymentType.values());
    private final String trackingValue;

    PaymentType(String trackingValue) {
        this.trackingValue = trackingValue;
    }

    public static Ni.a_2 getEntries() {
        return ENTRIES;
    }

    public final String getTrackingValue() {
        return trackingValue;
    }
}
