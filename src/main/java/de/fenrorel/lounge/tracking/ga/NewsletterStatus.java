/*
 * Newsletter states are reported as digit strings, not ints; getEntries returns ENTRIES, built
 * once from values().
 */
package de.fenrorel.lounge.tracking.ga;

import ch.a_2;

public enum NewsletterStatus {
    /**
     * The codes are explicit, so reordering constants changes ordinal() but WEEKLY still reports
     * "2".
     */
    UNSUBSCRIBED("0"),
    DAILY("1"),
    WEEKLY("2"),
    SUBSCRIBED("3"),
    NOT_DOUBLE_OPTIN("4");

    private static final Ni.a_2 ENTRIES =
            a_2.r(NewsletterStatus.values());
    private final String trackingValue;

    NewsletterStatus(String trackingValue) {
        this.trackingValue = trackingValue;
    }

    public static Ni.a_2 getEntries() {
        return ENTRIES;
    }

    public final String getTrackingValue() {
        return trackingValue;
    }
}
