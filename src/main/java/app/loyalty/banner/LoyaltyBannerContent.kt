package app.loyalty.banner

import androidx.compose.runtime.m_2
import app.campaign2.CampaignUtils
import app.loyalty3.ButtonModel
import app.ui.core.ModifierFill
import app.ui.model.CartLoyaltyFreeDeliveryBannerUiModel
import cart.support.CartHelper

/**
 * Content of the cart list's free-delivery banner row ([kind] 1, the only one built): the row's
 * loyalty inline banner, whose button goes to [onButtonClick]. [composeScope] is the cart's loyalty
 * compose scope, kept for the banner's loyalty parts.
 */
class LoyaltyBannerContent(
    val kind: Int,
    val onButtonClick: (ButtonModel) -> Unit,
    val composeScope: CartHelper,
) : Ti.h_2 {

    /** The row model, its item scope, its index, the composer and the changed flags. */
    override fun h(item: Any?, owner: Any?, position: Any?, composer: Any?, changed: Any?): Any? {
        val row = item as CartLoyaltyFreeDeliveryBannerUiModel
        // Only the row model's flag bits (1 to 3) go on: the banner is the callee's first argument.
        val flags = (changed as Number).toInt() and 0xe
        CampaignUtils.loyaltyInlineBanner(row.bannerUiModel, ModifierFill.Base, onButtonClick, composer as m_2, flags)
        return Unit
    }
}
