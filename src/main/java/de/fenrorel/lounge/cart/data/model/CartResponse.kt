/*
 * Holds a cart as read from JSON: its items, unavailable items, price, type and remaining lifetime
 * in seconds. Every property except price has a default.
 */
package de.fenrorel.lounge.cart.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CartResponse(
    val items: List<CartItemResponse>? = null,
    @Json(name = "remainingLifetimeSeconds")
    val remainingSeconds: Int = 0,
    val price: CartPrice,
    val cartType: CartType? = null,
    val unavailableItems: List<CartItemResponse>? = null,
    val isCartFromUnreservedCart: Boolean? = null,
    val unavailableItemsCount: Int? = null
)
