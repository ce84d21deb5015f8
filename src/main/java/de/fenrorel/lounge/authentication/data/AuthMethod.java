package de.fenrorel.lounge.authentication.data;

import enums.EnumEntries;

import app.support2.AppHelpers;

/**
 * Constant order fixes ordinal() and the order of getEntries().
 */
public enum AuthMethod {
    GOOGLE,
    FACEBOOK,
    NEWSLETTER,
    SSO,
    SSO_GOOGLE,
    SSO_FACEBOOK,
    SSO_APPLE;

    private static final EnumEntries $ENTRIES = AppHelpers.entriesOf(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
