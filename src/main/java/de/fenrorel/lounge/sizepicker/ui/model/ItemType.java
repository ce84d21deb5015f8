/*
 * Four stock states; declaration order fixes their ordinals, and getEntries returns one list that
 * is cached at class load.
 */
package de.fenrorel.lounge.sizepicker.ui.model;

import entries.EnumEntryList;
import com.google.common.util.concurrent.EnumEntryLists;

public enum ItemType {
    NORMAL_STOCK,
    LOW_STOCK,
    RESERVED,
    SOLD_OUT;

    private static final EnumEntryList $ENTRIES = EnumEntryLists.of(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
