package de.fenrorel.lounge.plusmembership.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A call to action of the plus pages: its text, the link it opens, and whether it is disabled.
 */
@JsonClass(generateAdapter = true)
data class Cta(
    val text: String? = null,
    @field:Json(name = "target_action")
    val uri: String,
    @field:Json(name = "is_disabled")
    val isDisabled: Boolean
)
