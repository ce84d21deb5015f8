/*
 * Moshi model for one campaign tab, with an optional nested TopHighlightBanner parsed by that
 * class's own adapter.
 */
package de.fenrorel.lounge.solnomex.data.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class CampaignTab(
  val id: String?,
  val name: String?,
  val thb: TopHighlightBanner?,
  val gender: String?
)
