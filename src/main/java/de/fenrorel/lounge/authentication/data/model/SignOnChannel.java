/*
 * Enumerates sign-on channels, here one constant, and exposes them through a Kotlin EnumEntries
 * list built once.
 */
package de.fenrorel.lounge.authentication.data.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SignOnChannel {
    SSO_ZALANDO;

    private static final EnumEntries<SignOnChannel> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<SignOnChannel> getEntries() {
        return $ENTRIES;
    }
}
