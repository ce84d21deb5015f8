/*
 * Pairs a campaign code and optional event name with available and unavailable items.
 */
package app.cart3

data class CartCampaign(
    val items: MutableList<CartItem>,
    val unavailableItems: MutableList<CartItem>,
    val eventName: String?,
    val campaignCode: String,
)
