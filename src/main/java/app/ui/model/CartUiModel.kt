/*
 * Holds the whole cart screen state as one parcelable value: available and unavailable campaigns,
 * optional header, message and banner parts, footer rows and flags such as whether the data came
 * from cache. The flat item list is derived from the available campaigns rather than passed in.
 */
package app.ui.model

import android.os.Parcelable
import de.fenrorel.lounge.cart.data.model.CartType
import kotlinx.parcelize.Parcelize

@Parcelize
data class CartUiModel(
    val campaigns: List<CartCampaign>,
    val unavailableCampaigns: List<CartCampaign>,
    val deliveryPromiseUiModel: CartDeliveryPromise?,
    val experiments: CartExperiments,
    val footerList: List<CartFooterItem>,
    val totalValue: Double,
    val stickyCartSummaryUiModel: StickyCartSummaryFooter?,
    val inlineInfoMessage: CartInlineMessage?,
    val inlineErrorMessage: CartInlineMessage?,
    val showUnavailableItems: Boolean,
    val cartType: CartType?,
    val loyaltyFreeDeliveryBannerUiModel: CartLoyaltyFreeDeliveryBannerUiModel?,
    val isFromCache: Boolean,
) : Parcelable {

    /**
     * Built once at construction from the available campaigns only, keeping campaign order (two
     * campaigns with 2 and 3 items give 5 items); it is body state, so it is rebuilt rather than
     * parceled.
     */
    val campaignCodes: List<CartItem> = campaigns.map { it.items }.flatten()

    /** The cart's first available campaign; null while no campaign holds an available item. */
    val cartCampaign: CartCampaign? get() = campaigns.firstOrNull()
}
