package app.cart3

/**
 * Available and unavailable items are held in separate lists.
 */
data class CartCampaign(
    val items: ArrayList<Any?>,
    val unavailableItems: ArrayList<Any?>,
    val eventName: String?,
    val campaignCode: String,
)
