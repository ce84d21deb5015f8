/*
 * Holds configuration links read from JSON with Moshi, each one an optional string. Properties
 * without @Json use their own name as the key. The rest map snake_case keys to camelCase
 * properties, so the Kotlin name can change without changing which key is read.
 */
package de.fenrorel.lounge.entity.data.config

import androidx.annotation.Keep
import com.squareup.moshi.Json

/**
 * Every field defaults to null, so a key missing from the payload leaves that link null instead of
 * failing.
 */
@Keep
data class Links(
    val help: String? = null,
    val impress: String? = null,
    val terms: String? = null,
    val contact: String? = null,
    val privacy: String? = null,
    val checkout: String? = null,
    @Json(name = "myaccount") val myAccount: String? = null,
    @Json(name = "myaccount_newsletter") val myAccountNewsletter: String? = null,
    @Json(name = "myaccount_order") val myAccountOrder: String? = null,
    @Json(name = "corona_help") val coronaHelp: String? = null,
    @Json(name = "ukraine_war_link") val ukraineWarLink: String? = null,
    @Json(name = "account_deletion_help") val deleteAccount: String? = null,
    @Json(name = "psd2_help") val psd2Link: String? = null,
    @Json(name = "plus_membership") val plusMembership: String? = null,
    @Json(name = "sustainability_learn_more") val sustainabilityLearnMore: String? = null,
    @Json(name = "recommended_retail_price_help") val recommendedRetailPriceHelp: String? = null,
    @Json(name = "anpc_ro_link") val anpcRoLink: String? = null
)
