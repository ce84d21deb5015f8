package de.fenrorel.sso;

import enums.EnumEntryList;

import app.support2.AppHelpers;

public enum SsoEnvironment {
    /**
     * getUri returns the base URI exactly as written here, without a trailing slash.
     */
    Test("https://iam-test.example"),
    Production("https://accounts.example"),
    ;

    private static final EnumEntryList $ENTRIES = AppHelpers.enumEntries(values());
    private final String uri;

    SsoEnvironment(String str) {
        this.uri = str;
    }

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }

    public final String getUri() {
        return this.uri;
    }
}
