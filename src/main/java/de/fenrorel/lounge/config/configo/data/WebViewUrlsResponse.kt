/*
 * Holds web page URLs read from a JSON object, one nullable String per known key. A property with
 * @field:Json reads the key named there. The unannotated impress, privacy and checkout properties
 * use their own names as keys. Every property defaults to null, so a key missing from the JSON
 * leaves its property null.
 */
package de.fenrorel.lounge.config.configo.data

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class WebViewUrlsResponse(
    @field:Json(name = "help") val generalHelp: String? = null,
    @field:Json(name = "myaccount") val myAccount: String? = null,
    val impress: String? = null,
    @field:Json(name = "terms") val tnc: String? = null,
    @field:Json(name = "contact") val contactForm: String? = null,
    val privacy: String? = null,
    @field:Json(name = "myaccount_newsletter") val newsletterSettings: String? = null,
    @field:Json(name = "newsletters_privacy") val newsletterPrivacy: String? = null,
    val checkout: String? = null,
    @field:Json(name = "account_deletion_help") val deleteAccountFaq: String? = null,
    @field:Json(name = "psd2_help") val psd2: String? = null,
    @field:Json(name = "sustainability_learn_more") val sustainabilityLearnMore: String? = null,
    @field:Json(name = "recommended_retail_price_help") val retailPriceRecommendationHelp: String? = null,
    @field:Json(name = "anpc_ro_link") val anpcRo: String? = null,
    @field:Json(name = "cancel_plus_membership") val plusMembershipCancellation: String? = null,
    @field:Json(name = "headless_webview_tracking_page") val headlessTrackingWebView: String? = null,
    @field:Json(name = "order_details_submit_a_claim") val orderSubmitClaimWebView: String? = null,
    @field:Json(name = "product_safety_faq") val productSafetyFaq: String? = null,
    @field:Json(name = "damaged_parcel_help") val damagedParcelHelp: String? = null
)
