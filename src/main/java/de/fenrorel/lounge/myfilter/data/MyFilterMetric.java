package de.fenrorel.lounge.myfilter.data;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Names match the JSON keys in MyFilterSelectedValuesDataModel, and EU.toString() supplies its
 * preferred metric.
 */
public enum MyFilterMetric {
    EU,
    US,
    BRA,
    SPECIAL,
    WAESCHE;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
