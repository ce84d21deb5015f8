/*
 * Lists seven states for an article of an order; @Keep stops code shrinking from removing or
 * renaming the constants, and getEntries returns a list built once from values().
 */
package de.fenrorel.lounge.data.model;

import enums.EnumEntryList;

import androidx.annotation.Keep;

import com.google.common.util.concurrent.EnumEntryLists;

@Keep
public enum OrderArticleState {
    INITIAL, CANCELED, CANCELLATION_IN_PROGRESS, CANCELLATION_FAILED, SHIPPED, RETURNED, CANCELLED_BY_CUSTOMER;

    private static final EnumEntryList $ENTRIES = EnumEntryLists.of(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
