package de.fenrorel.lounge.config.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class WebViewUrls(
    val baseWebUrl: String?=null,
    val myAccountWebUrl: String?=null,
    val myOrdersWebUrl: String?=null,
    val helpWebUrl: String?=null,
    val coronaHelpWebUrl: String?=null,
    val ukraineWarWebUrl: String?=null,
    val impressWebUrl: String?=null,
    val termsAndConditionsWebUrl: String?=null,
    val contactFormWebUrl: String?=null,
    val privacyPolicyWebUrl: String?=null,
    val newsletterSettingsWebUrl: String?=null,
    val checkoutWebUrl: String?=null,

    /** Link for FAQ about delete account **/
    val deleteAccountFaqWebUrl: String?=null,

    /**
     * PSD2 information link
     */
    val psd2Link: String?=null,

    /**
     * An url to a web page explaining sustainability
     */
    val sustainabilityLearnMoreUrl: String?=null,

    /**
     * An url to a web page explaining the recommended retail price
     */
    val recommendedRetailPriceHelpUrl: String?=null,

    /**
     * An url for the Romanian ANPC link
     */
    val anpcRoLink: String?=null,

    /**
     * An url for cancelling the Plus membership
     */
    val cancelPlusMemberShip: String?=null
)
