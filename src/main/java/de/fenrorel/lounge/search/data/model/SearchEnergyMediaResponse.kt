/*
 * Holds an optional media name and URL for use as an ImageLink; both default to null.
 */
package de.fenrorel.lounge.search.data.model

import androidx.annotation.Keep
import app.article.ImageLink
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class SearchEnergyMediaResponse(
    override val name: String? = null,
    override val url: String? = null,
) : ImageLink
