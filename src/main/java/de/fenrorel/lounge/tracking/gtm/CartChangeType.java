package de.fenrorel.lounge.tracking.gtm;

import app.support2.AppHelpers;

import enums.EnumEntries;

public enum CartChangeType {
    Add, Remove;

    /**
     * Built once at class load from values(), so entries keep the declaration order.
     */
    private static final EnumEntries $ENTRIES = AppHelpers.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
