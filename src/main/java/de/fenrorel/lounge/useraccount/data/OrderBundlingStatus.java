package de.fenrorel.lounge.useraccount.data;

import pu.d0_2;

import vu.a_2;

public enum OrderBundlingStatus {
    ACTIVE, INACTIVE;

    /**
     * Created once at class load; getEntries always returns this instance.
     */
    private static final a_2 $ENTRIES = d0_2.R(values());

    public static a_2 getEntries() {
        return $ENTRIES;
    }
}
