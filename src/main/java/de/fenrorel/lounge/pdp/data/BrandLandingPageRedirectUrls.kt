/*
 * Pairs one brand code with its redirect URL; in JSON the code's key is brand_code.
 */
package de.fenrorel.lounge.pdp.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BrandLandingPageRedirectUrls(
    @Json(name = "brand_code") val brandCode: String,
    val url: String
)
