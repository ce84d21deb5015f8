/*
 * Groups the onboarding choice lists: brands, sizes and size groups are required. Followed brands,
 * popular brands, size regions and selection info default to null when absent. The @Json names map
 * snake_case keys onto these properties.
 */
package de.fenrorel.lounge.pdp.data.model.onboarding

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OnboardingOptionsResponse(
    val brands: List<OnboardingItemResponse>,
    @Json(name = "followed_brands")
    val followedBrands: List<OnboardingItemResponse>? = null,
    @Json(name = "popular_brands")
    val popularBrands: List<OnboardingItemResponse>? = null,
    val sizes: List<OnboardingItemResponse>,
    @Json(name = "size_groups")
    val sizeGroups: List<OnboardingSizeGroupsResponse>,
    @Json(name = "size_regions")
    val sizeRegions: List<OnboardingItemResponse>? = null,
    @Json(name = "selection_info")
    val selectionInfo: OnboardingSelectionInfoResponse? = null
)
