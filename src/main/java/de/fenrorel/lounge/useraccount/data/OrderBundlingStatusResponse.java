/*
 * Declares two order-bundling states and a Kotlin EnumEntries view that lists them in declaration
 * order.
 */
package de.fenrorel.lounge.useraccount.data;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum OrderBundlingStatusResponse {
    ACTIVE,
    INACTIVE;

    /**
     * Built once at class load from values(), so getEntries returns this same instance on every
     * call.
     */
    private static final EnumEntries<OrderBundlingStatusResponse> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<OrderBundlingStatusResponse> getEntries() {
        return $ENTRIES;
    }
}
