/*
 * Holds fifteen optional web link strings, each nullable and set to null when not given.
 */
package de.fenrorel.lounge.config.phoenix

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

/**
 * JsonClass with generateAdapter makes Moshi use a dedicated adapter class, Keep guards the class
 * against shrinking, and since every field defaults to null, JSON missing any key still decodes.
 */
@JsonClass(generateAdapter = true)
@Keep
data class PhoenixWebViewUrls(
    val baseWebUrl: String? = null,
    val myAccountWebUrl: String? = null,
    val helpWebUrl: String? = null,
    val impressWebUrl: String? = null,
    val termsAndConditionsWebUrl: String? = null,
    val contactFormWebUrl: String? = null,
    val privacyPolicyWebUrl: String? = null,
    val newsletterSettingsWebUrl: String? = null,
    val checkoutWebUrl: String? = null,
    val deleteAccountFaqWebUrl: String? = null,
    val psd2Link: String? = null,
    val sustainabilityLearnMoreUrl: String? = null,
    val recommendedRetailPriceHelpUrl: String? = null,
    val anpcRoLink: String? = null,
    val cancelPlusMemberShip: String? = null
)
