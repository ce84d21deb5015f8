/*
 * Six order states, each with an integer id returned by getId; @Keep keeps the constants through
 * code shrinking.
 */
package de.fenrorel.lounge.data.model;

import enums.EnumEntryList;

import androidx.annotation.Keep;

import com.google.common.util.concurrent.EnumEntryLists;

@Keep
public enum OrderState {
    /**
     * Ids run 0 to 5 in declaration order and so equal each ordinal today, but getId reads the
     * stored field, so reordering constants leaves the ids unchanged.
     */
    INITIAL(0),
    PAYMENT_RECEIVED(1),
    IN_PROGRESS(2),
    SHIPPED(3),
    CANCELED(4),
    RETURNED(5);

    private static final EnumEntryList $ENTRIES = EnumEntryLists.of(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }

    public int getId() {
        return id;
    }

    private final int id;

    OrderState(int id) {
        this.id = id;
    }
}
