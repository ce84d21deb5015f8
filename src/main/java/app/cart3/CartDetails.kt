/*
 * Holds one cart snapshot: its campaigns, prices and item counts, expiry time, experiment flags,
 * cart type, and flags for cached or unreserved origin.
 */
package app.cart3

import cart.CartExperiments
import de.fenrorel.lounge.cart.data.model.CartType

data class CartDetails(
    val campaigns: List<CartCampaign>,
    val salePrice: Int,
    val totalCount: Int,
    val discountPercentage: Int?,
    val originalPrice: Int,
    val expiresAt: Long,
    val experiments: CartExperiments,
    val cartType: CartType?,
    val isCartFromUnreservedCart: Boolean,
    val unavailableItemsCount: Int?,
    val isFromCache: Boolean
)
