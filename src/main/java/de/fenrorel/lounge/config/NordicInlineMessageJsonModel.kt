/*
 * Describes one inline message read from JSON. Moshi maps the snake_case keys start_date,
 * end_date, message_type, bold_text_fragment, link_text_fragment and url onto the camelCase
 * fields. Every field is nullable and defaults to null, so a key the JSON lacks leaves its field
 * null.
 */
package de.fenrorel.lounge.config

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class NordicInlineMessageJsonModel(
    val country: String? = null,
    val language: String? = null,
    val message: String? = null,
    @field:Json(name = "start_date") val startDate: Long? = null,
    @field:Json(name = "end_date") val endDate: Long? = null,
    @field:Json(name = "message_type") val type: String? = null,
    @field:Json(name = "bold_text_fragment") val boldPart: String? = null,
    @field:Json(name = "link_text_fragment") val linkPart: String? = null,
    @field:Json(name = "url") val link: String? = null,
)
