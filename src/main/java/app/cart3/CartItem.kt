/*
 * Holds one cart line as the app shows and tracks it, with quantity and line prices already
 * multiplied, and sorts by simpleSku in descending order.
 */
package app.cart3

import de.fenrorel.lounge.cart.data.model.CartItemStatus
import de.fenrorel.lounge.catalog.data.GarmentType
import de.fenrorel.lounge.loyalty.domain.model.LoyaltyBenefitType

data class CartItem(
    val simpleSku: String,
    val configSku: String,
    val colorName: String,
    val media: CartItemMedia?,
    val thumbnailImageUrl: String,
    val quantity: Int,
    val productTitle: String, // brand, shopName, categoryName, colorName
    val trackingTitle: String, // brand, shopName, categoryName, colorName
    val price: Int,
    val unitPrice: Int,
    val priceOriginal: Int,
    val unitPriceOriginal: Int,
    val discountPercentage: Int?,
    val size: String,
    val garmentType: GarmentType?,
    val brand: String,
    val category: String,
    val gender: String,
    val brandCode: String,
    val loyaltyBenefitType: LoyaltyBenefitType?,
    val deliveryDateFromInMillis: Long?,
    val deliveryDateToInMillis: Long?,
    val deliveryPromiseType: String?,
    val status: CartItemStatus?,
    val campaignId: String,
    val campaignName: String?,
) : Comparable<CartItem> {

    /**
     * Declared in the body, so it takes no part in equals, hashCode, copy or toString; it is null
     * when media is null.
     */
    val imageUrl = media?.imageUrl

    /**
     * Compares other against this, so sorting puts "B2" before "A1".
     */
    override fun compareTo(other: CartItem): Int {
        return other.simpleSku.compareTo(simpleSku)
    }
}
