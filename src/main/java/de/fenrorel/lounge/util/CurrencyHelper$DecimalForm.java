/*
 * A single decimal form, TWO, whose format string "0.00" has two digits after the point. getFormat
 * returns that string.
 */
package de.fenrorel.lounge.util;

import com.google.common.util.concurrent.EnumEntryLists;

import entries.EnumEntryList;

public enum CurrencyHelper$DecimalForm {
    TWO("0.00");

    private static final EnumEntryList ENTRIES = EnumEntryLists.of(values());
    private final String format;

    CurrencyHelper$DecimalForm(String format) {
        this.format = format;
    }

    public static EnumEntryList getEntries() {
        return ENTRIES;
    }

    /**
     * Returns the string given to the constructor, "0.00" for TWO.
     */
    public final String getFormat() {
        return this.format;
    }
}
