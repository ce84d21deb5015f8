/*
 * Tags the source of traffic, organic, notification, newsletter, deeplink or widget, with the
 * string sent for tracking.
 */
package de.fenrorel.lounge.tracking.ga;

import enums.EnumEntryList;
import com.google.common.util.concurrent.EnumEntryLists;

public enum TrafficSource {
    ORGANIC("organic"),
    /**
     * Several strings differ from the names: REMOTE_NOTIFICATION sends "push" and NEWSLETTER sends
     * "mail".
     */
    REMOTE_NOTIFICATION("push"),
    LOCAL_NOTIFICATION("cn"),
    NEWSLETTER("mail"),
    DEEPLINK("deeplink"),
    WIDGET("widget"),
    ;

    private static final EnumEntryList $ENTRIES = EnumEntryLists.of(values());
    private final String trackingValue;

    TrafficSource(String trackingValue) {
        this.trackingValue = trackingValue;
    }

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }

    public final String getTrackingValue() {
        return trackingValue;
    }
}
