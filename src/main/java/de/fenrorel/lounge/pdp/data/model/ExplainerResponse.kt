/*
 * Models explainer text whose three fields are required and non-null, with the privacy text read
 * from the privacy_explainer key.
 */
package de.fenrorel.lounge.pdp.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExplainerResponse(
    val title: String,
    val description: String,
    @Json(name = "privacy_explainer") val privacyExplainer: String
)
