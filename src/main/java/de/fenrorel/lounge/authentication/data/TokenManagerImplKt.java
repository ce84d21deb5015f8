package de.fenrorel.lounge.authentication.data;

/**
 * Holds two private int constants, a lifetime of 30 and a margin of 1.
 */
public final class TokenManagerImplKt {
    private static final int EXPECTED_REFRESH_TOKEN_LIFETIME = 30;
    private static final int ACCEPTABLE_MARGIN = 1;
}
