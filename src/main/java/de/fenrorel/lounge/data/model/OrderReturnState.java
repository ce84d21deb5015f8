package de.fenrorel.lounge.data.model;

import enums.EnumEntryList;

import androidx.annotation.Keep;

import com.google.common.util.concurrent.b_2;

@Keep
public enum OrderReturnState {
    FULL, PARTIAL, NONE;

    private static final EnumEntryList $ENTRIES = b_2.m(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
