package de.fenrorel.lounge.order.data.model;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum OrderState {
    INITIAL(0),
    PAYMENT_RECEIVED(1),
    IN_PROGRESS(2),
    SHIPPED(3),
    CANCELED(4),
    RETURNED(5),
    DELIVERED(6),
    PARTIAL_DELIVERED(7);


    private static final EnumEntries<OrderState> $ENTRIES = EnumEntriesKt.enumEntries(values());


    /**
     * Stored apart from ordinal(), so reordering constants leaves getId() unchanged; today ids run
     * 0 (INITIAL) to 7 (PARTIAL_DELIVERED).
     */
    private final int id;

    OrderState(int id) {
        this.id = id;
    }

    public static EnumEntries<OrderState> getEntries() {
        return $ENTRIES;
    }

    public final int getId() {
        return id;
    }
}
