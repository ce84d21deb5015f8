/*
 * Thirteen states an order variant can be in, covering payment, shipping, delivery, pickup,
 * return, exchange, loss and cancellation.
 */
package de.fenrorel.lounge.order.data.model;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntriesKt;

@Keep
public enum OrderVariantState {
    INITIAL,
    IN_PROGRESS,
    ANNOUNCED,
    SHIPPED,
    OUT_FOR_DELIVERY,
    AVAILABLE_FOR_PICKUP,
    DELIVERED,
    RETURNED_TO_SENDER,
    CANCELED,
    RETURNED,
    EXCHANGES,
    LOST,
    PAYMENT_RECEIVED;

    /**
     * Follows declaration order, which puts PAYMENT_RECEIVED last even though it is named like an
     * early state.
     */
    private static final kotlin.enums.EnumEntries<OrderVariantState> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<OrderVariantState> getEntries() {
        return $ENTRIES;
    }
}
