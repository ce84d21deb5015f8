/*
 * Holds optional endpoint URL strings read from JSON by a Moshi-generated adapter, each null when
 * its key is absent.
 */
package de.fenrorel.lounge.config.phoenix.data

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * This is a plain class, not a data class, so it has no generated equals or copy. The property
 * returns reads the key return, and plusMembership reads plus-membership.
 */
@Keep
@JsonClass(generateAdapter = true)
class Urls(
    val auth: String? = null,
    val catalog: String? = null,
    @Json(name = "solnomex_v2")
    val solnoMex: String? = null,
    val reco: String? = null,
    val checkout: String? = null,
    val stockcart: String? = null,
    @Json(name = "return")
    val returns: String? = null,
    val customer: String? = null,
    val order: String? = null,
    val peda: String? = null,
    @Json(name = "token_manager")
    val tokenManager: String? = null,
    val pseudonymization: String? = null,
    @Json(name = "plus-membership")
    val plusMembership: String? = null,
    val search: String? = null
)
