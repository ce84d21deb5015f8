/*
 * Screen state that combines category tabs, preliminary cart data, refresh, loading and error
 * status, a message, a USP bar, banner and loyalty flags, an expired basket item count and a
 * deep-link action.
 */
package app.campaign

import app.solnomex.DeepLinkAction
import de.fenrorel.lounge.solnomex.ui.model.SolnoMexUiModel.Message
import de.fenrorel.lounge.preliminarycart.data.PreliminaryCartDataModel

data class SolnoMexUiModel(
    val categoryTabs: List<OpenCampaignsCategoryTabUiModel>?,
    val preliminaryCartDataModel: PreliminaryCartDataModel?,
    val isForceRefresh: Boolean,
    val isLoading: Boolean,
    val error: String?,
    val message: Message?,
    val uspBar: UspBarUiModel?,
    val showCredentialsSecurityBanner: Boolean,
    val expiredBasketItemsCount: Int?,
    val showLoyaltyOnboarding: Boolean,
    val showLoyaltyFreeDeliveryBottomSheet: Boolean,
    val deepLinkAction: DeepLinkAction?
)
