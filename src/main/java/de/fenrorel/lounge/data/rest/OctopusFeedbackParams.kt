/*
 * Feedback body: context pairs, the variant, sent as used_variant through Moshi, and an error
 * reason.
 */
package de.fenrorel.lounge.data.rest

import androidx.annotation.Keep
import de.fenrorel.lounge.abtesting.octopus.OctopusErrorCode
import com.squareup.moshi.Json

@Keep
data class OctopusFeedbackParams(
    val context: List<OctopusFeedbackPair>,
    @field:Json(name = "used_variant") val variant: String,
    val reason: OctopusErrorCode
)
