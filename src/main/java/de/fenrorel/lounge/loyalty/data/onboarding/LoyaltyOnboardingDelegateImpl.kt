/*
 * Decides whether the loyalty onboarding may be shown. Once markLoyaltyOnboardingShown has stored
 * the flag, it always answers false. Otherwise the answer comes from the fetch use case, and a
 * failed fetch counts as false.
 */
package de.fenrorel.lounge.loyalty.data.onboarding

import storage.PreferenceStorage
import usecase.FetchCanShowLoyaltyOnboardingUseCase

public class LoyaltyOnboardingDelegateImpl(
    private val fetchCanShowLoyaltyOnboarding: FetchCanShowLoyaltyOnboardingUseCase,
    private val storage: PreferenceStorage,
) {

    public suspend fun canShowLoyaltyOnboarding(): Boolean {
        // A missing flag reads as false, so a fresh install goes on to the remote check.
        val isShown: Boolean = storage.getBoolean(KEY_LOYALTY_ONBOARDING_SHOWN, false)

        if (isShown) {
            return false
        }

        return fetchCanShowLoyaltyOnboarding.fetch().getOrDefault(false)
    }

    public fun markLoyaltyOnboardingShown() {
        storage.putBoolean(KEY_LOYALTY_ONBOARDING_SHOWN, true)
    }

    private companion object {
        @Deprecated("use loyalty extras prefs to store this value instead")
        const val KEY_LOYALTY_ONBOARDING_SHOWN: String = "KEY_LOYALTY_ONBOARDING_SHOWN"
    }
}
