/*
 * Holds one selectable onboarding entry with a required id and display text.
 */
package de.fenrorel.lounge.pdp.data.model.onboarding

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OnboardingItemResponse(
    val id: String,
    val display: String
)
