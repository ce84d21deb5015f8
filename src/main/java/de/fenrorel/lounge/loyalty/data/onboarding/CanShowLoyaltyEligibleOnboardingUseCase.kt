/*
 * Decides whether the loyalty eligible onboarding may be shown, and each true result writes the
 * shown count and date to LoyaltyStorage. The user must not be a soft user, must not be blocked by
 * opt-in, must be ELIGIBLE and must be past the minimum onboarding session. If the info popup has
 * not been shown for the current tier, the answer is yes and the count restarts at 1. Otherwise
 * one more showing is allowed once the cooldown has passed.
 */
package de.fenrorel.lounge.loyalty.data.onboarding

import de.fenrorel.lounge.authentication.data.TokenStorage
import de.fenrorel.lounge.customer.data.LoyaltyMembershipStatusResponse
import de.fenrorel.lounge.customer.data.ProfileStorage
import de.fenrorel.lounge.loyalty.data.onboarding.CanShowLoyaltyEligibleOnboardingUseCaseKt.getEligibleOnboardingCooldownPeriod
import de.fenrorel.lounge.loyalty.data.storage.LoyaltyStorage
import de.fenrorel.lounge.loyalty.data.storage.LoyaltyStorageKt.MIN_SESSION_NUMBER_FOR_ELIGIBLE_ONBOARDING
import de.fenrorel.lounge.util.data.TimeFactory

class CanShowLoyaltyEligibleOnboardingUseCase(
    private val loyaltyStorage: LoyaltyStorage,
    private val customerProfileStorage: ProfileStorage,
    private val tokenStorage: TokenStorage,
    private val timeFactory: TimeFactory
) {
    fun shouldShowOnboarding(): Boolean {
        if (
            !tokenStorage.isSoftUser &&
            !loyaltyStorage.isEligibleOnboardingBlockedByOptIn &&
            customerProfileStorage.loyaltyMembershipStatus == LoyaltyMembershipStatusResponse.ELIGIBLE &&
            loyaltyStorage.onboardingSession >= MIN_SESSION_NUMBER_FOR_ELIGIBLE_ONBOARDING
        ) {
            if (loyaltyStorage.isInfoPopupShownForCurrentTier) {
                val showCount = loyaltyStorage.getEligibleOnboardingShownCount(
                    if (loyaltyStorage.isInfoPopupShownForCurrentTier) 1 else 0
                )
                // Example: the tier popup path sets the count to 1, and one more showing after the
                // cooldown raises it to 2. From then on this branch returns false.
                if (showCount < 2) {
                    // A stored date of 0 means no date is recorded yet: the current time is stored
                    // instead, so the cooldown is counted from this call.
                    val shownDate = loyaltyStorage.eligibleOnboardingShownDate.takeUnless {
                        it == 0L && loyaltyStorage.isInfoPopupShownForCurrentTier
                    } ?: System.currentTimeMillis().also {
                        loyaltyStorage.eligibleOnboardingShownDate = it
                    }

                    if ((shownDate + getEligibleOnboardingCooldownPeriod()) < System.currentTimeMillis()) {
                        recordOnboardingShown(openedFromTierPopUp = false)
                        return true
                    }
                }
            }
            // Info popup not yet shown for the current tier: show onboarding and restart the shown count.
            if (!loyaltyStorage.isInfoPopupShownForCurrentTier) {
                recordOnboardingShown(openedFromTierPopUp = true)
                return true
            }
        }
        return false
    }

    /**
     * true resets the count to 1; false adds 1 to the stored count. A missing count reads as 1
     * when the popup was shown for the current tier, else 0. Both cases stamp the shown date with
     * the current time.
     */
    fun recordOnboardingShown(openedFromTierPopUp: Boolean) {
        loyaltyStorage.setEligibleOnboardingShownCount(
            if (openedFromTierPopUp) {
                1
            } else {
                loyaltyStorage.getEligibleOnboardingShownCount(
                    if (loyaltyStorage.isInfoPopupShownForCurrentTier) 1 else 0
                ) + 1
            }
        )
        loyaltyStorage.eligibleOnboardingShownDate = System.currentTimeMillis()
    }
}
