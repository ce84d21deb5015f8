/*
 * Carries a media entry's name and url, both null when absent, as an ImageLink.
 */
package de.fenrorel.lounge.article.data.model

import app.article.ImageLink
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EnergyMediaResponse(
    override val name: String? = null,
    override val url: String? = null,
) : ImageLink
