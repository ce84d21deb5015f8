/*
 * Three app-rating flow states, with an entries list built once from values().
 */
package de.fenrorel.lounge.apprating.domain.model;

import ch.a_2;

public enum AppRatingState {

    INITIAL, RATE_APP, SEND_FEEDBACK;

    public static Ni.a_2 getEntries() {
        return $ENTRIES;
    }

    private static final Ni.a_2 $ENTRIES = a_2.r(values());

}
