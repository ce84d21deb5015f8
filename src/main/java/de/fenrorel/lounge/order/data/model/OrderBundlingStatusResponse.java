/*
 * A two-valued bundling status, ACTIVE or INACTIVE, with its constants also available as a cached
 * Kotlin entries list.
 */
package de.fenrorel.lounge.order.data.model;

import kotlin.enums.EnumEntriesKt;

public enum OrderBundlingStatusResponse {
    ACTIVE,
    INACTIVE;


    private static final kotlin.enums.EnumEntries<OrderBundlingStatusResponse> $ENTRIES = EnumEntriesKt.enumEntries(values());


    public static kotlin.enums.EnumEntries<OrderBundlingStatusResponse> getEntries() {
        return $ENTRIES;
    }
}
