/*
 * Tags each tracking log source with a fixed short qualifier string that getQualifier returns; the
 * entries list is built once from values() in declaration order.
 */
package de.fenrorel.lounge.tracking.logging;

import com.google.common.util.concurrent.EnumEntryLists;

import enums.EnumEntries;

public enum TrackingLogSource {
    UA360("GA"),
    FIREBASE("GA4");
    
    private static final EnumEntries $ENTRIES = EnumEntryLists.of(values());
    private final String qualifier;

    private TrackingLogSource(String qualifier) {
        this.qualifier = qualifier;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getQualifier() {
        return this.qualifier;
    }
}
