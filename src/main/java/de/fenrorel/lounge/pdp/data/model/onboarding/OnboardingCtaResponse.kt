/*
 * Holds an optional call-to-action label that defaults to null when the JSON omits it.
 */
package de.fenrorel.lounge.pdp.data.model.onboarding

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OnboardingCtaResponse(
    val label: String? = null
)
