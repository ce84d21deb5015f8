/*
 * Holds an item's prices as Int values read under JSON names that differ from the property names;
 * both prices default to 0 and the discount to null.
 */
package de.fenrorel.lounge.cart.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ItemPrice(
    @Json(name = "grossRetailPrice")
    val salePrice: Int = 0,
    @Json(name = "suggestedRetailPrice")
    val originalPrice: Int = 0,
    @Json(name = "discountPercent")
    val discountPercentage: Int? = null
)
