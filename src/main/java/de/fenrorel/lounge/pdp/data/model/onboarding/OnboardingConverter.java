/*
 * Declares a final class whose only member is a constant $stable field set to zero.
 */
package de.fenrorel.lounge.pdp.data.model.onboarding;

public final class OnboardingConverter {
    public static final int $stable = 0;
}
