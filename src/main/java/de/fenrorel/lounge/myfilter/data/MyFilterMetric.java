package de.fenrorel.lounge.myfilter.data;

import app.support2.AppHelpers;

import enums.EnumEntries;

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

    private static final EnumEntries entries = AppHelpers.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
