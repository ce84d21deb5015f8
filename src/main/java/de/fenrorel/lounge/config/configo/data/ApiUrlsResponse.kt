/*
 * Holds the service address strings read from configuration JSON, with every property optional and
 * defaulting to null. Six properties take snake_case JSON keys through @Json.
 */
package de.fenrorel.lounge.config.configo.data

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep @JsonClass(generateAdapter = true)
class ApiUrlsResponse(
    val authentication: String? = null,
    val catalog: String? = null,
    val solnoMex: String? = null,
    val recommendation: String? = null,
    val checkout: String? = null,
    val stockcart: String? = null,
    @Json(name = "order_return")
    val returns: String? = null,
    val customer: String? = null,
    val notification: String? = null,
    val order: String? = null,
    val peda: String? = null,
    @Json(name = "token_manager")
    val tokenManager: String? = null,
    val pseudonymization: String? = null,
    @Json(name = "plus_membership")
    val plusMembership: String? = null,
    val search: String? = null,
    @Json(name = "web_mobile_api")
    val mobileApi: String? = null,
    @Json(name = "smart_search")
    val smartSearch: String? = null,
    @Json(name = "notification_subscriptions")
    val notificationSubscriptions: String? = null,
    val loyalty: String? = null,
)
