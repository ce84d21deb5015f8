/*
 * Push notification sources, each with a fixed string from getTrackingValue; getEntries returns
 * ENTRIES, built once from values() at class initialization.
 */
package de.fenrorel.lounge.tracking.ga;

import ch.a_2;

public enum PushNotificationType {
    UPCOMING_CAMPAIGN_REMINDER("upcoming_campaign_reminder"),
    BRAZE("braze"),
    PIGEON("pigeon");

    private static final Ni.a_2 ENTRIES =
            a_2.r(PushNotificationType.values());
    private final String trackingValue;

    PushNotificationType(String trackingValue) {
        this.trackingValue = trackingValue;
    }

    public static Ni.a_2 getEntries() {
        return ENTRIES;
    }

    public final String getTrackingValue() {
        return trackingValue;
    }
}
