/*
 * Decides whether the loyalty info dialog may be shown, records the tier string that
 * LoyaltyStorage later compares against the current tier, and can set a persistent opt-in block on
 * the eligible onboarding.
 */
package de.fenrorel.lounge.loyalty.data.loyaltyinfo

import loyalty.LoyaltyConfig
import de.fenrorel.lounge.authentication.data.TokenStorage
import de.fenrorel.lounge.customer.data.ProfileStorage
import de.fenrorel.lounge.loyalty.data.onboarding.CanShowLoyaltyEligibleOnboardingUseCase
import de.fenrorel.lounge.loyalty.data.storage.LoyaltyStorage

class LoyaltyInfoDialogDelegateImpl(
    private val canShowLoyaltyEligibleOnboarding: CanShowLoyaltyEligibleOnboardingUseCase,
    private val loyaltyConfig: LoyaltyConfig,
    private val loyaltyStorage: LoyaltyStorage,
    private val customerProfileStorage: ProfileStorage,
    private val tokenStorage: TokenStorage
) {

    fun shouldShowLoyaltyInfo(): Boolean {
        // Order matters: with loyalty disabled the use case is never called, so none of the shown
        // count or date writes it makes on a true result happen.
        return loyaltyConfig.isLoyaltyEnabled && canShowLoyaltyEligibleOnboarding.shouldShowOnboarding()
    }

    fun saveLoyaltyInfoPopupTier() {
        loyaltyStorage.setInfoPopupShownTier(customerProfileStorage.loyaltyMembershipTier?.name)
    }

    /**
     * Acts only for soft users; nothing here clears the flag once it is set.
     */
    fun blockEligibleOnboardingIfOptedIn() {
        if (tokenStorage.isSoftUser) {
            loyaltyStorage.setEligibleOnboardingBlockedByOptIn()
        }
    }
}
