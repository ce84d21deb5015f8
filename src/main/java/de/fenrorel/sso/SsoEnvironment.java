/*
 * Sign-in environments, test and production, each holding a base URI string returned by getUri;
 * getEntries lists them in declaration order.
 */
package de.fenrorel.sso;

import kotlin.enums.EnumEntriesKt;

public enum SsoEnvironment {
    Test("https://iam-test.example"),
    Production("https://accounts.example"),
    ;

    private static final kotlin.enums.EnumEntries<SsoEnvironment> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String uri;

    SsoEnvironment(String uri) {
        this.uri = uri;
    }

    public static kotlin.enums.EnumEntries<SsoEnvironment> getEntries() {
        return $ENTRIES;
    }

    public final String getUri() {
        return this.uri;
    }
}
