/*
 * A campaign image: a url plus its aspect_ratio, kept as a raw string, both nullable.
 */
package de.fenrorel.lounge.solnomex.data.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class CampaignImage(@Json(name = "aspect_ratio") val aspectRatio: String?, val url: String?)
