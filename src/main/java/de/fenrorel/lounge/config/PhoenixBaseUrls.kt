/*
 * Groups the base URLs of the backend services, each with a fixed default. All of them share one
 * host except config, which has its own. The JSON key "return" is a Kotlin keyword, so it is
 * mapped onto the property returns.
 */
package de.fenrorel.lounge.config

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class PhoenixBaseUrls(
    val auth: String = "https://api.shop.example/auth",
    val catalog: String = "https://api.shop.example/catalog",
    val checkout: String = "https://api.shop.example/checkout",
    val config: String = "https://config.settings.example/api",
    val customer: String = "https://api.shop.example/customer",
    val order: String = "https://api.shop.example/order",
    val recommendation: String = "https://api.shop.example/recommendation",
    val pushTokenManager: String = "https://api.shop.example/token_manager",
    val stockcart: String = "https://api.shop.example/stockcart",
    val solnoMex: String = "https://api.shop.example/solnomex",
    val personalDetails: String = "https://api.shop.example/peda",
    @field:Json(name = "return")
    val returns: String = "https://api.shop.example/return",
    val pseudonymization: String = "https://api.shop.example/pseudonymization",
)
