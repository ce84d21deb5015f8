/*
 * Holds the optional base URL strings of a configuration payload, decoded by a Moshi generated
 * adapter. Each property is null when its key is absent.
 */
package de.fenrorel.lounge.config.data

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Three properties read JSON keys that differ from their names: return, token_manager and
 * plus-membership.
 */
@JsonClass(generateAdapter = true)
@Keep
class Urls(
    val auth: String? = null,
    val catalog: String? = null,
    val solnomex_v2: String? = null,
    val reco: String? = null,
    val checkout: String? = null,
    val stockcart: String? = null,
    @Json(name = "return") val returns: String? = null,
    val customer: String? = null,
    val notification: String? = null,
    val order: String? = null,
    val peda: String? = null,
    @Json(name = "token_manager") val tokenManager: String? = null,
    val pseudonymization: String? = null,
    @Json(name = "plus-membership") val plusMembership: String? = null,
)
