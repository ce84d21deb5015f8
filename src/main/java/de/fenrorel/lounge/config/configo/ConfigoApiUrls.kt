package de.fenrorel.lounge.config.configo

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ConfigoApiUrls(
    val auth: String = "https://api.outlet.example/auth",
    val catalog: String = "https://api.outlet.example/catalog",
    val checkout: String = "https://api.outlet.example/checkout",
    val customer: String = "https://api.outlet.example/customer",
    val order: String = "https://api.outlet.example/order",
    val recommendation: String = "https://api.outlet.example/recommendation",
    val sizing: String = "https://api.outlet.example/phoenix-api/sizing",
    val tokenManager: String = "https://api.outlet.example/token_manager",
    val cart: String = "https://api.outlet.example/stockcart",
    val solnoMex: String = "https://api.outlet.example/myoutlet",
    val personalDetails: String = "https://api.outlet.example/peda",
    val returns: String = "https://api.outlet.example/return",
    val pseudonymization: String = "https://api.outlet.example/pseudonymization",
    val plusMembership: String = "https://api.outlet.example/phoenix-api/plus-membership",
    val search: String = "https://api.outlet.example/search",
    val mobileApi: String = "https://www.outlet.example/mobile-api",
    val smartSearch: String = "https://api.outlet.example/phoenix-api/smart-search",
    val notificationSubscriptions: String = "https://api.outlet.example/notification-manager/subscriptions",
    val loyalty: String = "https://api.outlet.example/phoenix-api/loyalty",
)
