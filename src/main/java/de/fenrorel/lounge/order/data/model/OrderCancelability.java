/*
 * Says whether an order can be cancelled only in full, partially, or not at all; getEntries()
 * returns the constants in that order.
 */
package de.fenrorel.lounge.order.data.model;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum OrderCancelability {
    ONLY_FULL,
    PARTIAL,
    NOT_CANCELABLE;


    private static final EnumEntries<OrderCancelability> $ENTRIES = EnumEntriesKt.enumEntries(values());


    public static EnumEntries<OrderCancelability> getEntries() {
        return $ENTRIES;
    }
}
