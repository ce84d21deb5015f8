/*
 * Holds the three notification permission outcomes as a nested enum. Its entries list is built
 * once when the enum loads and returned by every getEntries call.
 */
package de.fenrorel.lounge.notificationpermission;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public final class NotificationPermissionManager {
    private NotificationPermissionManager() {
    }

/**
 * Ordinals and cached entries follow this order: Granted, Skipped, Denied.
 */
public enum NotificationPermission {
    Granted,
    Skipped,
    Denied,

    ;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
}
