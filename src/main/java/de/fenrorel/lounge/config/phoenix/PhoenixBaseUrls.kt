/*
 * Holds the base URL of each backend service as one String per service, each with a built-in
 * default that is used when a value is absent. Moshi reads it through a generated adapter, which
 * maps the JSON name "return" to the returns property because return is a Kotlin keyword.
 */
package de.fenrorel.lounge.config.phoenix

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class PhoenixBaseUrls(
    val auth: String = "https://api.shop.example/auth",
    val catalog: String = "https://api.shop.example/catalog",
    val checkout: String = "https://api.shop.example/checkout",
    val customer: String = "https://api.shop.example/customer",
    val order: String = "https://api.shop.example/order",
    val recommendation: String = "https://api.shop.example/recommendation",
    val pushTokenManager: String = "https://api.shop.example/token_manager",
    val stockcart: String = "https://api.shop.example/stockcart",
    val solnoMex: String = "https://api.shop.example/solnomex",
    val personalDetails: String = "https://api.shop.example/peda",
    @Json(name = "return")
    val returns: String = "https://api.shop.example/return",
    val pseudonymization: String = "https://api.shop.example/pseudonymization",
    val plusMembership: String = "https://api.shop.example/phoenix-api/plus-membership",
    val search: String = "https://api.shop.example/search",
    val mobileApi: String = "https://www.shop.example/mobile-api"
)
