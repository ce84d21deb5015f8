/*
 * Enumerates three auth event kinds and exposes them, in declaration order, through a Kotlin
 * EnumEntries list built once.
 */
package de.fenrorel.lounge.authentication.data.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AuthEventType {
    LOGIN, REGISTRATION, REFRESH;

    private static final EnumEntries<AuthEventType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<AuthEventType> getEntries() {
        return $ENTRIES;
    }
}
