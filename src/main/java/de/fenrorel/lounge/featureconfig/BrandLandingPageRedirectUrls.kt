/*
 * Pairs a brand code with its redirect URL; both are required JSON strings.
 */
package de.fenrorel.lounge.featureconfig

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BrandLandingPageRedirectUrls(
    @Json(name = "brand_code")
    val brandCode: String,
    @Json(name = "url")
    val url: String
)
