/*
 * Builds the account overview UI model from several sources. It first starts the bundling-status
 * fetch (only for users who are not soft users) and the user-data load as concurrent tasks in the
 * caller's scope. While those run, it works out the loyalty state, tier badge and menu list on the
 * calling coroutine. It then awaits both tasks before building the model. The menu order is fixed,
 * and the loyalty entry appears only when the membership counts as active.
 */
package app.account.ui

import account.address2.OpenAddressDetails
import account.address2.OpenHelp
import account.address2.OpenLoyalty
import account.address2.OpenNewsletterSettings
import account.address2.OpenOrders
import account.address2.OpenPersonalDetails
import account.address2.AccountMenuItem.OpenPersonalDetails as ParcelableEnergyFilter
import app.account.UserAccountOverviewUiModel
import de.fenrorel.lounge.customer.data.CustomerProfileStorageImpl
import de.fenrorel.lounge.loyalty.data.config.LoyaltyConfigImpl
import repository.AccountRepository
import tiers.loyaltyTierName
import factories.GroupFactory
import app.loyalty3.CodeLabelPair
import de.fenrorel.lounge.customer.data.LoyaltyMembershipStatusResponse
import de.fenrorel.lounge.loyalty.domain.model.LoyaltyTier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class AccountSummaryLoader(private val dependencies: AccountRepository) {

    suspend fun load(scope: CoroutineScope): UserAccountOverviewUiModel {
        // 1. Bundling status (non-soft users only)
        val bundlingDeferred = if (!dependencies.tokenStorage.isSoftUser) {
            // Started before the user load so the two run at the same time. For soft users this
            // stays null, so the model's bundling status is null for them too.
            scope.async { AccountDataCoroutine(dependencies).run() }
        } else null

        val userDeferred = scope.async { LoadUserDataCoroutine(dependencies).invoke() }

        // 2. Loyalty membership active?
        val loyaltyActive = if ((dependencies.navigator.primary as LoyaltyConfigImpl).isLoyaltyEnabled()) {
            // Only FIRST_TIME_ACTIVATION and ACTIVE count as active. Any other status, or loyalty
            // turned off in the config, leaves out the loyalty menu entry.
            when ((dependencies.navigator.secondary as CustomerProfileStorageImpl).getLoyaltyMembershipStatus()) {
                LoyaltyMembershipStatusResponse.FIRST_TIME_ACTIVATION,
                LoyaltyMembershipStatusResponse.ACTIVE -> true
                else -> false
            }
        } else false

        // Awaited only after the loyalty check so that check overlaps the load, and a failure in
        // the load is rethrown here.
        val user = userDeferred.await()

        // 3. Loyalty tier badge
        val dataHolder = dependencies.dataHolder
        val loyaltyTier = dataHolder.getLoyaltyTier()
        // A missing tier gives a null badge, not a default one.
        val tierBadge = loyaltyTier?.let { tier ->
            val label = tier.loyaltyTierName(dependencies.skuLabelFormatter.resourceProvider)
            // Each of the four tiers maps to its own fixed icon value. The when has no else
            // branch, so adding a LoyaltyTier value would stop this from compiling until it is
            // mapped.
            val icon = when (tier) {
                LoyaltyTier.ONE -> 2131231396
                LoyaltyTier.TWO -> 2131231400
                LoyaltyTier.THREE -> 2131231401
                LoyaltyTier.FOUR -> 2131231402
            }
            CodeLabelPair(label, icon)
        }

        // 4. Menu items
        val menuItems = GroupFactory.from(listOfNotNull(
            OpenPersonalDetails,
            OpenAddressDetails,
            OpenOrders,
            OpenNewsletterSettings,
            if (loyaltyActive) OpenLoyalty else null,
            OpenHelp,
            // The settings ("more") entry.
            ParcelableEnergyFilter
        ))

        // 5. Bundling status
        val bundlingStatus = bundlingDeferred?.await()

        return UserAccountOverviewUiModel(user, tierBadge, menuItems, bundlingStatus)
    }
}
