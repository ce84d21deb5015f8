/*
 * After a two-second delay, launches exactly one follow-up task in the view model scope. The
 * general onboarding runs if the onboarding manager asks for it. Otherwise free-delivery
 * onboarding runs when three things hold: loyalty and its free-delivery benefit are enabled, the
 * cooldown since the last profile sync has passed, and the benefit is view-only or redeemable. A
 * missing benefit counts as neither. In every other case the expired-basket count is refreshed.
 */
package app.categorytab

import androidx.lifecycle.viewModelScope
import de.fenrorel.lounge.customer.data.LoyaltyBenefitAccessLevel
import de.fenrorel.lounge.solnomex.ui.SolnoMexViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal suspend fun CoroutineScope.solnoMexLoyalty(viewModel: SolnoMexViewModel) {
    delay(2000L)

    if (viewModel.onboardingManager.shouldShowOnboarding()) {
        with(viewModel) {
            // This is launched in the view model scope rather than this scope, and the return
            // skips every loyalty check below.
            viewModelScope.launchSafely { solnoMexOnboarding(viewModel) }
        }
        return
    }
    val loyaltyConfig = viewModel.loyaltyDependencies.loyaltyConfig

    val canShowFreeDeliveryOnboarding = loyaltyConfig.isLoyaltyEnabled() &&
        loyaltyConfig.isLoyaltyBenefitsFreeDeliveryEnabled() && run {
        val lastLoyaltySyncTimeStamp =
            viewModel.loyaltyDependencies.run { customerProfileStorage.getLastUpdateTime() }
        val timePeriodProvider = { System.currentTimeMillis() }
        val refreshIntervalProvider = {
            loyaltyConfig.getOnboardingCooldownDuration()
        }

        // For example, a last sync at 1,000 ms with a 500 ms cooldown counts as complete once the
        // clock reaches 1,500 ms.
        val isOnboardingCooldownCompleted = lastLoyaltySyncTimeStamp + refreshIntervalProvider() <= timePeriodProvider()

        isOnboardingCooldownCompleted &&
            viewModel.loyaltyDependencies.customerProfileStorage.getLoyaltyFreeDeliveryBenefit()?.accessLevel.let { accessLevel ->
                accessLevel == LoyaltyBenefitAccessLevel.VIEW_ONLY ||
                    accessLevel == LoyaltyBenefitAccessLevel.REDEEMABLE
            }
    }

    when {
        canShowFreeDeliveryOnboarding -> with(viewModel) {
            viewModelScope.launchSafely { solnoMexFreeDelivery(viewModel) }
        }
        else -> with(viewModel) {
            viewModelScope.launchSafely { viewModel.solnoMexBasket() }
        }
    }
}
