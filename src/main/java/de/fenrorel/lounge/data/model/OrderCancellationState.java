/*
 * Lists seven cancellation states of an order, from none to full or partial progress, success and
 * failure; @Keep keeps the constants through code shrinking.
 */
package de.fenrorel.lounge.data.model;

import enums.EnumEntryList;

import androidx.annotation.Keep;

import com.google.common.util.concurrent.EnumEntryLists;

@Keep
public enum OrderCancellationState {
    NONE_CANCELED, PARTIAL_IN_PROGRESS, FULL_IN_PROGRESS, PARTIAL_CANCELLED, FULL_CANCELLED, FULL_FAILED, PARTIAL_FAILED;

    private static final EnumEntryList $ENTRIES = EnumEntryLists.of(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
