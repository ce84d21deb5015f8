/*
 * Cart event options read from JSON. Every field is nullable and stays null when absent, and @Keep
 * protects the class from shrinking.
 */
package de.fenrorel.lounge.cart.data.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class CartEventOptions(
    @Json(name = "shortenDelivery") val isShortenDelivery: Boolean? = null,
    @Json(name = "appendBrandname") val appendBrandName: Boolean? = null,
    @Json(name = "deliveryPromiseType") val deliveryPromiseType: String? = null
)
