/*
 * Three return states of an order, FULL, PARTIAL and NONE; @Keep keeps them through code
 * shrinking.
 */
package de.fenrorel.lounge.data.model;

import enums.EnumEntryList;

import androidx.annotation.Keep;

import com.google.common.util.concurrent.EnumEntryLists;

@Keep
public enum OrderReturnState {
    FULL, PARTIAL, NONE;

    private static final EnumEntryList $ENTRIES = EnumEntryLists.of(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
