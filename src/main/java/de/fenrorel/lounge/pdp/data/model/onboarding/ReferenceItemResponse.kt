/*
 * Describes a reference item by its size, brand code, size class and display size; three
 * snake_case keys map to camelCase properties, and all fields are required.
 */
package de.fenrorel.lounge.pdp.data.model.onboarding

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReferenceItemResponse(
    val size: String,
    @Json(name = "brand_code")
    val brandCode: String,
    @Json(name = "size_class")
    val sizeClass: OnboardingSizeClassResponse,
    @Json(name = "display_size")
    val displaySize: String,
)
