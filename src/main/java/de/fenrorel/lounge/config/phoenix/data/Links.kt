/*
 * Holds optional link strings read from JSON by a Moshi-generated adapter. The @Json annotations
 * map snake_case keys onto camelCase properties, and any key missing from the input leaves its
 * property at the null default.
 */
package de.fenrorel.lounge.config.phoenix.data

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Some property names differ from their keys: deleteAccount reads account_deletion_help and
 * psd2Link reads psd2_help.
 */
@Keep
@JsonClass(generateAdapter = true)
data class Links(
    val help: String? = null,
    val impress: String? = null,
    val terms: String? = null,
    val contact: String? = null,
    val privacy: String? = null,
    val checkout: String? = null,
    @Json(name = "myaccount")
    val myAccount: String? = null,
    @Json(name = "myaccount_newsletter")
    val myAccountNewsletter: String? = null,
    @Json(name = "account_deletion_help")
    val deleteAccount: String? = null,
    @Json(name = "psd2_help")
    val psd2Link: String? = null,
    @Json(name = "sustainability_learn_more")
    val sustainabilityLearnMore: String? = null,
    @Json(name = "recommended_retail_price_help")
    val recommendedRetailPriceHelp: String? = null,
    @Json(name = "anpc_ro_link")
    val anpcRoLink: String? = null,
    @Json(name = "cancel_plus_membership")
    val cancelPlusMembership: String? = null,
)
