/*
 * Two-state order bundling status; getEntries returns a Kotlin EnumEntries built once from
 * values() during class initialisation.
 */
package de.fenrorel.lounge.useraccount.data;

import kotlin.enums.EnumEntriesKt;

public enum OrderBundlingStatus {
    ACTIVE, INACTIVE;

    private static final kotlin.enums.EnumEntries<OrderBundlingStatus> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<OrderBundlingStatus> getEntries() {
        return $ENTRIES;
    }
}
