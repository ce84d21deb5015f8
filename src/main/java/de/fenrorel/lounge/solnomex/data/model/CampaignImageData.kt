/*
 * Moshi-parsed holder for a campaign's images: nested banner images, a list of campaign images and
 * three string fields.
 */
package de.fenrorel.lounge.solnomex.data.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
@JsonClass(generateAdapter = true)
data class CampaignImageData(
  val banner: BannerImages?,
  val campaigns: List<CampaignImage>?,
  val mobile: String?,
  val upcoming: String?,
  val logo: String?,
)
