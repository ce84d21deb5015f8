/*
 * Holds one base URL string per backend service area and is read from JSON configuration through a
 * Moshi-generated adapter. Each property defaults to a fixed URL passed through localEndpoint, so
 * a plain constructor call, or a JSON document that leaves a field out, still produces a value for
 * that field.
 */
package de.fenrorel.lounge.config.configo

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import de.fenrorel.lounge.data.rest.http.localEndpoint

@Keep
@JsonClass(generateAdapter = true)
data class ConfigoApiUrls(
    val auth: String = localEndpoint("https://api.outlet.example/auth"),
    val catalog: String = localEndpoint("https://api.outlet.example/catalog"),
    val checkout: String = localEndpoint("https://api.outlet.example/checkout"),
    val customer: String = localEndpoint("https://api.outlet.example/customer"),
    val order: String = localEndpoint("https://api.outlet.example/order"),
    val recommendation: String = localEndpoint("https://api.outlet.example/recommendation"),
    val sizing: String = localEndpoint("https://api.outlet.example/phoenix-api/sizing"),
    val tokenManager: String = localEndpoint("https://api.outlet.example/token_manager"),
    val cart: String = localEndpoint("https://api.outlet.example/stockcart"),
    val solnoMex: String = localEndpoint("https://api.outlet.example/myoutlet"),
    val personalDetails: String = localEndpoint("https://api.outlet.example/peda"),
    val returns: String = localEndpoint("https://api.outlet.example/return"),
    val pseudonymization: String = localEndpoint("https://api.outlet.example/pseudonymization"),
    val plusMembership: String = localEndpoint("https://api.outlet.example/phoenix-api/plus-membership"),
    val search: String = localEndpoint("https://api.outlet.example/search"),
    val mobileApi: String = localEndpoint("https://www.outlet.example/mobile-api"),
    val smartSearch: String = localEndpoint("https://api.outlet.example/phoenix-api/smart-search"),
    val notificationSubscriptions: String = localEndpoint("https://api.outlet.example/notification-manager/subscriptions"),
    val loyalty: String = localEndpoint("https://api.outlet.example/phoenix-api/loyalty"),
)
