/*
 * Maps each premise to a fixed string returned by getValue, with a typed Kotlin entries list
 * cached once at class load.
 */
package de.fenrorel.lounge.sso;

import kotlin.enums.EnumEntriesKt;

public enum SsoPremise {
    UNIFIED_ACCOUNT_EXPERIENCE("unified_sso_ui"),
    UNIFIED_ACCOUNT_EXPERIENCE_WITH_SOCIALS("unified_sso_ui_social");

    private static final kotlin.enums.EnumEntries<SsoPremise> $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * Set once per constant in the constructor; for example,
     * UNIFIED_ACCOUNT_EXPERIENCE_WITH_SOCIALS yields unified_sso_ui_social.
     */
    private final String value;

    public static kotlin.enums.EnumEntries<SsoPremise> getEntries() {
        return $ENTRIES;
    }

    private SsoPremise(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
