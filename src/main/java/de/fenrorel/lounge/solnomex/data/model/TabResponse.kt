/*
 * Tab decoded by Moshi; every field may be null except global_retail_event, which defaults to
 * false when absent.
 */
package de.fenrorel.lounge.solnomex.data.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class TabResponse(
  val id: String?,
  val name: String?,
  val thb: TopHighlightBannerResponse?,
  val gender: String?,
  @Json(name = "global_retail_event")
  val globalRetailEvent: Boolean = false,
)
