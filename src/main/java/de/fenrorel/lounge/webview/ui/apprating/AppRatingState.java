/*
 * Declares three app-rating states and a Kotlin EnumEntries view that lists them in declaration
 * order.
 */
package de.fenrorel.lounge.webview.ui.apprating;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AppRatingState {
    INITIAL,
    RATE_APP,
    SEND_FEEDBACK;

    /**
     * Created once from values(), so getEntries returns this same instance on every call rather
     * than a fresh array.
     */
    private static final EnumEntries<AppRatingState> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<AppRatingState> getEntries() {
        return $ENTRIES;
    }
}
