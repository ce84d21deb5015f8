/*
 * Lists the user's answer states for the notification permission request: never answered, denied
 * once, denied twice or granted.
 */
package de.fenrorel.lounge.notificationpermission.domain;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum NotificationPermissionAcceptance {
    NEVER_ANSWERED,
    DENIED_ONCE,
    DENIED_TWICE,
    GRANTED,

    ;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
