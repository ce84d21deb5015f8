/*
 * Declares the benefit record that a Moshi generated adapter reads from JSON. Title, description
 * and highlighted must be present, the rest default to null, and @Json maps the snake_case keys.
 */
package de.fenrorel.lounge.plusmembership.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Benefit(
    val title: String,
    val subtitle: String? = null,
    val description: String,
    val availability: BenefitAvailability? = null,
    val highlighted: Boolean,
    @Json(name = "primary_image") val primaryImage: Image? = null,
    @Json(name = "secondary_image") val secondaryImage: Image? = null,
    @Json(name = "benefit_colors") val benefitColors: Colors? = null
)
