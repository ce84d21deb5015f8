/*
 * Holds the eligible-onboarding limits: at most 2 showings, and a cooldown period built once in
 * the static initializer from 14 days and returned by getEligibleOnboardingCooldownPeriod().
 */
package de.fenrorel.lounge.loyalty.data.onboarding;

import com.google.android.gms.internal.measurement.a2;

import kotlin.time.DurationUnit;
import kotlin.time.a_2;

public final class CanShowLoyaltyEligibleOnboardingUseCaseKt {
    private static final int ELIGIBLE_ONBOARDING_MAX_SHOWN = 2;
    private static final long ELIGIBLE_ONBOARDING_COOLDOWN_PERIOD;

    static {
        int ignored = a_2.d;
        ELIGIBLE_ONBOARDING_COOLDOWN_PERIOD = a_2.c(a2.R(14, DurationUnit.DAYS));
    }

    public static final long getEligibleOnboardingCooldownPeriod() {
        return ELIGIBLE_ONBOARDING_COOLDOWN_PERIOD;
    }
}
