/*
 * Finer delivery outcomes: four places a parcel was delivered to, plus two pickup-location steps,
 * ready and picked up, listed by getEntries() in that order.
 */
package de.fenrorel.lounge.order.data.model;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum OrderSubState {
    DELIVERED_CUSTOMER,
    DELIVERED_NEIGHBOUR,
    DELIVERED_MAILBOX,
    DELIVERED_SAFE_PLACE,
    READY_FOR_PICKUP_AT_PICKUP_LOCATION,
    PICKED_UP_BY_CUSTOMER;


    private static final EnumEntries<OrderSubState> $ENTRIES = EnumEntriesKt.enumEntries(values());


    public static EnumEntries<OrderSubState> getEntries() {
        return $ENTRIES;
    }
}
