/*
 * Describes how far an order's cancellation has got: none, in progress, cancelled or failed, each
 * split into partial and full where it applies.
 */
package de.fenrorel.lounge.order.data.model;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum OrderCancellationState {
    NONE_CANCELED,
    PARTIAL_IN_PROGRESS,
    FULL_IN_PROGRESS,
    PARTIAL_CANCELLED,
    FULL_CANCELLED,
    FULL_FAILED,
    PARTIAL_FAILED;


    /**
     * Created once when the class loads, so getEntries() never rebuilds the list.
     */
    private static final EnumEntries<OrderCancellationState> $ENTRIES = EnumEntriesKt.enumEntries(values());


    public static EnumEntries<OrderCancellationState> getEntries() {
        return $ENTRIES;
    }
}
