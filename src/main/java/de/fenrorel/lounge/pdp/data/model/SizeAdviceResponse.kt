/*
 * Size advice payload: type is required, the rest default to null, and the JSON name key maps to
 * onboardingAccessKey.
 */
package de.fenrorel.lounge.pdp.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SizeAdviceResponse(
    val type: String,
    val message: String? = null,
    @Json(name = "recommended_offset")
    val recommendedOffset: String? = null,
    val kind: String? = null,
    @Json(name = "simple_sku")
    val simpleSku: String? = null,
    val explainer: ExplainerResponse? = null,
    @Json(name = "key")
    val onboardingAccessKey: String? = null
)
