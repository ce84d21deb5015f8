// Stand-in for Play's trusted time client (play-services-time, not served).
package com.google.android.gms.time;

public final class TrustedTimeClient {
    /** The current time from the time servers, or null when none is known: always null here. */
    public Long computeCurrentUnixEpochMillis() {
        return null;
    }
}
