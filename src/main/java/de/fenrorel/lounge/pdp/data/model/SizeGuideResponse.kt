/*
 * Holds one optional title that Moshi's generated adapter decodes from JSON.
 */
package de.fenrorel.lounge.pdp.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SizeGuideResponse(
    val title: String?
)
