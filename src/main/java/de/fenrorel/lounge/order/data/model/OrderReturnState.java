/*
 * Says whether an order was returned fully, partially or not at all; getEntries() lists the three
 * constants in that order.
 */
package de.fenrorel.lounge.order.data.model;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum OrderReturnState {
    FULL,
    PARTIAL,
    NONE;


    private static final EnumEntries<OrderReturnState> $ENTRIES = EnumEntriesKt.enumEntries(values());


    public static EnumEntries<OrderReturnState> getEntries() {
        return $ENTRIES;
    }
}
