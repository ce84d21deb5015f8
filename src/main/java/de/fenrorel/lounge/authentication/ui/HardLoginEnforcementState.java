/*
 * Enumerates four states of an enforced login, UI loading begun and ended, success and
 * cancellation, and exposes them through a Kotlin EnumEntries list built once.
 */
package de.fenrorel.lounge.authentication.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum HardLoginEnforcementState {
    LOGIN_UI_LOADING_BEGAN,
    LOGIN_UI_LOADING_ENDED,
    LOGIN_SUCCESS,
    LOGIN_CANCELLED;

    private static final EnumEntries<HardLoginEnforcementState> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<HardLoginEnforcementState> getEntries() {
        return $ENTRIES;
    }
}
