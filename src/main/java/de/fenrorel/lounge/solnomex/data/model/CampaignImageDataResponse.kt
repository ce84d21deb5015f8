/*
 * Holds the campaign image payload as Moshi decodes it, with every field nullable so any may be
 * missing.
 */
package de.fenrorel.lounge.solnomex.data.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class CampaignImageDataResponse(
    val banner: BannerImagesResponse?,
    val campaigns: List<CampaignImageResponse>?,
    val mobile: String?,
    val upcoming: String?,
    val logo: String?
)
