/*
 * Describes a logo image by path plus optional height and width.
 */
package de.fenrorel.lounge.article.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SustainabilityLogo(
    val path: String? = null,
    val height: Int? = null,
    val width: Int? = null
)
