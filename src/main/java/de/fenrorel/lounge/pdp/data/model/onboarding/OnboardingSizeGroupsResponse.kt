/*
 * Names a size group by its label and holds that group's sizes; both fields are required.
 */
package de.fenrorel.lounge.pdp.data.model.onboarding

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OnboardingSizeGroupsResponse(
    val label: String,
    val sizes: List<OnboardingItemResponse>,
)
