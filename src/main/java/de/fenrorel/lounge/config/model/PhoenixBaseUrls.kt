/*
 * Holds the base URLs the app uses for its backend services, one string per service. Each has a
 * fixed default, so the JSON may supply only some of them.
 */
package de.fenrorel.lounge.config.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class PhoenixBaseUrls(
    val auth: String = "https://api.shop.example/auth",
    val catalog: String = "https://api.shop.example/catalog",
    val checkout: String = "https://api.shop.example/checkout",
    val config: String = "https://config.shop.example/api",
    val customer: String = "https://api.shop.example/customer",
    val order: String = "https://api.shop.example/order",
    val recommendation: String = "https://api.shop.example/recommendation",
    val pushTokenManager: String = "https://api.shop.example/token_manager",
    val stockcart: String = "https://api.shop.example/stockcart",
    val solnoMex: String = "https://api.shop.example/myarea",
    val personalDetails: String = "https://api.shop.example/peda",
    @Json(name = "return")
    val returns: String = "https://api.shop.example/return",
    val pseudonymization: String = "https://api.shop.example/pseudonymization",
    val plusMembership: String = "https://api.shop.example/test/plus-membership",
    val topPicks: String = "https://api.shop.example/search/top-picks"
)
