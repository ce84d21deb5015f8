/*
 * Wraps a loyalty inline banner as a cart list row with a fixed id and the free-delivery banner
 * view type, so the row can be told apart from other cart rows.
 */
package app.ui.model

import android.os.Parcelable
import app.loyalty3.LoyaltyInlineBannerUiModel
import de.fenrorel.lounge.cart.ui.adapter.CartViewTypePool
import kotlinx.parcelize.Parcelize
import uimodel.IdentifiableUiModel

@Parcelize
data class CartLoyaltyFreeDeliveryBannerUiModel(
    val bannerUiModel: LoyaltyInlineBannerUiModel,
) : IdentifiableUiModel,
    Parcelable {

    // 64-bit FNV-1a hash of the banner key
    override val id: Long = "FREE_DELIVERY_BANNER_ID".toByteArray().fold(-3750763034362895579L) { hash, byte ->
        (hash xor byte.toLong()) * 1099511628211L
    }
    /**
     * This is the enum ordinal, so reordering the view types changes this value.
     */
    override val type: Int = CartViewTypePool.VIEW_TYPE_FREE_DELIVERY_BANNER.ordinal
}
