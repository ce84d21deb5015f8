/*
 * Enumerates notification channels, each mapped to a lowercase string id returned by getId.
 */
package de.fenrorel.lounge.notification;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum NotificationChannel {
    Alerts("alerts"),
    Marketing("marketing"),
    Orders("orders"),

    ;

    /**
     * Built once from values() at class initialization and shared by every getEntries call.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final String id;

    NotificationChannel(String id) {
        this.id = id;
    }

    public static EnumEntries getEntries() {
        return entries;
    }

    public final String getId() {
        return this.id;
    }
}
