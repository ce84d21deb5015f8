/*
 * Holds optional addresses for separate services, read from configuration JSON, with @Json mapping
 * the return and token_manager keys.
 */
package de.fenrorel.lounge.entity.data.config

import androidx.annotation.Keep
import com.squareup.moshi.Json

/**
 * This is a plain class, not a data class, so two instances are equal only if they are the same
 * object.
 */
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
    val pseudonymization: String? = null
)
