package de.fenrorel.lounge.authentication.data;

/**
 * Holds one private preference key string, "pref_auth_method".
 */
public final class AuthMethodStorageImplKt {
    private static final String AUTH_METHOD_KEY = "pref_auth_method";
}
