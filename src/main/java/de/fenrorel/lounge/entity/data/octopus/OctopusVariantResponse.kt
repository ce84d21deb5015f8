package de.fenrorel.lounge.entity.data.octopus

import s8.g

/**
 * All three fields are mutable, non-null strings.
 */
data class OctopusVariantResponse(
    var variant: String,
    @g(name = "feedback_id") var feedbackId: String,
    var mode: String
)
