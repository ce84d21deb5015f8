/*
 * One assignment reply: variant, mode and feedback_id (as feedbackId), all non-null strings.
 */
package de.fenrorel.lounge.abtesting.octopus.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OctopusVariantResponse(
    val variant: String,
    @Json(name = "feedback_id") val feedbackId: String,
    val mode: String,
)
