/*
 * Feedback request body: context pairs, the used variant under the JSON key used_variant, and a
 * reason of type OctopusErrorCode.
 */
package de.fenrorel.lounge.abtesting.octopus.data

import de.fenrorel.lounge.abtesting.octopus.OctopusErrorCode
import androidx.annotation.Keep

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class OctopusFeedbackParams(
    val context: List<OctopusFeedbackPair>,
    @Json(name = "used_variant") val variant: String,
    val reason: OctopusErrorCode
)
