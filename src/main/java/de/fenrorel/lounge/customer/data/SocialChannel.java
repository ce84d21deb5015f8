package de.fenrorel.lounge.customer.data;

/**
 * Enum of three social channels; ENTRIES is built once from values().
 */
public enum SocialChannel {
    GOOGLE,
    FACEBOOK,
    APPLE;

    private static final Ni.a_2 ENTRIES = ch.a_2.r(values());

    public static Ni.a_2 getEntries() {
        return ENTRIES;
    }
}
