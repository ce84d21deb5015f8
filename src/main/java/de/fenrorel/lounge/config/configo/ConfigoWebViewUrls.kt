/*
 * Holds optional web page URLs parsed from JSON configuration, one nullable string per in-app web
 * view destination; Moshi generates the adapter at build time.
 */
package de.fenrorel.lounge.config.configo

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ConfigoWebViewUrls(
    val generalHelp: String? = null,
    val myAccount: String? = null,
    val impress: String? = null,
    val tnc: String? = null,
    val contactForm: String? = null,
    val privacy: String? = null,
    val newsletterSettings: String? = null,
    val newsletterPrivacy: String? = null,
    val checkout: String? = null,
    val deleteAccountFaq: String? = null,
    val psd2: String? = null,
    val sustainabilityLearnMore: String? = null,
    val retailPriceRecommendationHelp: String? = null,
    val anpcRomania: String? = null,
    val plusMembershipCancellation: String? = null,
    val headlessTrackingWebView: String? = null,
    val orderSubmitClaimWebView: String? = null,
    val productSafetyFaq: String? = null,
    val damagedParcelHelp: String? = null
)
