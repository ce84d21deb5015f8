/*
 * Holds the texts and call-to-action of the onboarding selection prompt; all four fields are
 * required, and brand_text and size_text map to camelCase properties.
 */
package de.fenrorel.lounge.pdp.data.model.onboarding

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OnboardingSelectionInfoResponse(
    val title: String,
    @Json(name = "brand_text")
    val brandText: String,
    @Json(name = "size_text")
    val sizeText: String,
    val cta: OnboardingCtaResponse,
)
