package de.fenrorel.lounge.authentication.data;

import kotlin.enums.EnumEntriesKt;

/**
 * Sign-in methods: three direct ones and four SSO forms, plain SSO plus Google, Facebook and Apple
 * through SSO.
 */
public enum AuthMethod {
    GOOGLE,
    FACEBOOK,
    NEWSLETTER,
    SSO,
    SSO_GOOGLE,
    SSO_FACEBOOK,
    SSO_APPLE;

    private static final kotlin.enums.EnumEntries<AuthMethod> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<AuthMethod> getEntries() {
        return $ENTRIES;
    }
}
