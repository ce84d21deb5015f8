/*
 * Immutable holder for a top highlight banner, read through a Moshi adapter; omitted image keys
 * leave both image fields null.
 */
package de.fenrorel.lounge.solnomex.data.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class TopHighlightBannerResponse(
    val id: String?,
    val text: String?,
    val type: TopHighlightBannerLinkTypeResponse?,
    val url: String?,
    @Json(name = "horizontal_image") val horizontalImage: String? = null,
    @Json(name = "vertical_image") val verticalImage: String? = null
)
