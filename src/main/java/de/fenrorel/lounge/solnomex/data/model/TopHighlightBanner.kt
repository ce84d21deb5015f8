/*
 * Moshi model for a highlight banner with text, a link type, a url and two optional images.
 */
package de.fenrorel.lounge.solnomex.data.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class TopHighlightBanner(
  val id: String?,
  val text: String?,
  val type: TopHighlightBannerLinkType?,
  val url: String?,
  @Json(name = "horizontal_image") val horizontalImage: String? = null,
  @Json(name = "vertical_image") val verticalImage: String? = null,
)
