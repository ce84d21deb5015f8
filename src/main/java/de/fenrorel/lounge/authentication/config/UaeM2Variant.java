package de.fenrorel.lounge.authentication.config;

import kotlin.enums.EnumEntriesKt;

/**
 * Four experiment variants, each mapped to the string that value() returns; the strings differ
 * from the constant names, e.g. CONTROL gives "control_local_socials".
 */
public enum UaeM2Variant {
    CONTROL ("control_local_socials"),
    VARIANT_WITH_STARTING_PAGE("variant_with_starting_page"),
    FORCED_SSO_WITH_OLD_UAE_UI("variant_uae_socials"),
    FORCED_SSO_WITH_NEW_UAE_UI("forced_sso_with_new_uae_ui");

    private static final kotlin.enums.EnumEntries<UaeM2Variant> $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * value() returns this rather than name(), so renaming a constant leaves its string unchanged.
     */
    private final String value;

    UaeM2Variant(String value) {
        this.value = value;
    }

    public static kotlin.enums.EnumEntries<UaeM2Variant> getEntries() {
        return $ENTRIES;
    }

    public String value() {
        return value;
    }
}
