/*
 * Four authentication kinds. getEntries returns a Kotlin EnumEntries list typed to this enum,
 * built once from values().
 */
package de.fenrorel.lounge.sso;

import kotlin.enums.EnumEntriesKt;

public enum AuthenticateType {
    LOGIN,
    REGISTER,
    RESET_PASSWORD,
    STEP_UP;

    private static final kotlin.enums.EnumEntries<AuthenticateType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<AuthenticateType> getEntries() {
        return $ENTRIES;
    }
}
