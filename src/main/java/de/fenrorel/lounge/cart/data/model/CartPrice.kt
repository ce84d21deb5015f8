/*
 * Holds a cart price as integer amounts read from grossRetailPrice and suggestedRetailPrice, with
 * an optional discountPercent that defaults to null.
 */
package de.fenrorel.lounge.cart.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CartPrice(
    @Json(name = "grossRetailPrice") val salePrice: Int,

    @Json(name = "suggestedRetailPrice") val originalPrice: Int,

    @Json(name = "discountPercent") val discountPercentage: Int? = null
)
