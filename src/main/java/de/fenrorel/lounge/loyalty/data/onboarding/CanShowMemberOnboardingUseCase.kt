/*
 * Decides whether the loyalty member onboarding may be shown by combining a stored shown flag with
 * the customer's membership status.
 */
package de.fenrorel.lounge.loyalty.data.onboarding

import de.fenrorel.lounge.customer.data.CustomerProfileStorage
import de.fenrorel.lounge.customer.data.CustomerProfileStorageImpl
import de.fenrorel.lounge.customer.data.LoyaltyMembershipStatusResponse
import de.fenrorel.lounge.loyalty.data.storage.LoyaltyStorage

class CanShowMemberOnboardingUseCase(
    private val loyaltyStorage: LoyaltyStorage,
    private val customerProfileStorage: CustomerProfileStorage,
) {
    /**
     * True only when onboarding is not yet marked shown and status is ACTIVE; the flag is checked
     * first, so the status is never read once onboarding was shown.
     */
    fun canShow() =
        !loyaltyStorage.hasMemberOnboardingShown() &&
            (customerProfileStorage as CustomerProfileStorageImpl).getLoyaltyMembershipStatus() ==
            LoyaltyMembershipStatusResponse.ACTIVE
}
