/*
 * Lists three single sign-on enabling modes, each tied to a string discriminator, with a companion
 * object alongside.
 */
package de.fenrorel.lounge.sso;

import strategy.SignOnEnablingStrategyCompanion;

public enum SignOnEnablingStrategy {
    ENABLED("enabled"),
    DISABLED("disabled"),
    USE_AB_TEST("abTest");

    public static final SignOnEnablingStrategyCompanion Companion = new SignOnEnablingStrategyCompanion();
    /**
     * Not always the constant's name(); USE_AB_TEST maps to "abTest".
     */
    private final String discriminator;

    SignOnEnablingStrategy(String discriminator) {
        this.discriminator = discriminator;
    }

    public final String getDiscriminator() {
        return this.discriminator;
    }
}
