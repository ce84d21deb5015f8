/*
 * Holds a brand code and a size; brandCode is read and written under the JSON key brand_code.
 */
package de.fenrorel.lounge.pdp.data.model.onboarding

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReferenceSizesParams(
    @Json(name = "brand_code") val brandCode: String,
    val size: String
)
