/*
 * Pairs a size class key with its display label; both are required strings.
 */
package de.fenrorel.lounge.pdp.data.model.onboarding

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OnboardingSizeClassResponse(
    val key: String,
    val label: String,
)
