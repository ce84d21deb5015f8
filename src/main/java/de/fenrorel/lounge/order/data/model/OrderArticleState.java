/*
 * Lists the states an order article can be in and exposes them through a cached Kotlin entries
 * list.
 */
package de.fenrorel.lounge.order.data.model;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum OrderArticleState {
    INITIAL,
    CANCELED,
    CANCELLATION_IN_PROGRESS,
    CANCELLATION_FAILED,
    SHIPPED,
    RETURNED,
    CANCELLED_BY_CUSTOMER;


    /**
     * Built once from values(), so every getEntries() call returns this same list in declaration
     * order.
     */
    private static final EnumEntries<OrderArticleState> $ENTRIES = EnumEntriesKt.enumEntries(values());


    public static EnumEntries<OrderArticleState> getEntries() {
        return $ENTRIES;
    }
}
