/*
 * Holds a variant, its feedback id and a mode; Moshi reads feedbackId from the snake-case key
 * feedback_id.
 */
package de.fenrorel.lounge.entity.data.octopus

import com.squareup.moshi.Json

data class OctopusVariantResponse(
    var variant: String,
    @Json(name = "feedback_id") var feedbackId: String,
    var mode: String
)
