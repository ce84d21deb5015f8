/*
 * Pairs the required onboarding options with the required size class, read from the options and
 * size_class keys.
 */
package de.fenrorel.lounge.pdp.data.model.onboarding

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OnboardingContextResponse(
    val options: OnboardingOptionsResponse,
    @Json(name = "size_class")
    val sizeClass: OnboardingSizeClassResponse
)
