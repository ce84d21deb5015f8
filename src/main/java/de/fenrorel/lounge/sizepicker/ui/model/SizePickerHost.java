/*
 * Three host values for the picker, each exposed through one entry list that is built from
 * values() once and then shared.
 */
package de.fenrorel.lounge.sizepicker.ui.model;

import entries.EnumEntryList;
import com.google.common.util.concurrent.EnumEntryLists;

public enum SizePickerHost {
    CATALOG,
    PDP,
    LAST_SEEN;

    private static final EnumEntryList $ENTRIES = EnumEntryLists.of(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
