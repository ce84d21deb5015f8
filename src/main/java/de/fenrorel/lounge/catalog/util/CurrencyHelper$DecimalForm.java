/*
 * Holds one decimal pattern constant, TWO, whose format string "0.00" is read through getFormat;
 * getEntries returns a list built once from values().
 */
package de.fenrorel.lounge.catalog.util;

import enums.EnumEntryList;

import com.google.common.util.concurrent.EnumEntryLists;

public enum CurrencyHelper$DecimalForm {
    TWO("0.00");

    private static final EnumEntryList $ENTRIES = EnumEntryLists.of(values());

    CurrencyHelper$DecimalForm(String format) {
        this.format = format;
    }

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }

    public String getFormat() {
        return format;
    }

    private final String format;
}
