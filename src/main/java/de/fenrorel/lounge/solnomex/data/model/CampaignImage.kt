package de.fenrorel.lounge.solnomex.data.model

import androidx.annotation.Keep
import com.squareup.moshi.Json as p_2
import com.squareup.moshi.JsonClass as u_2

/**
 * Both values are nullable, and aspectRatio stays an unparsed string here.
 */
@Keep
@u_2(generateAdapter = true)
data class CampaignImage(@p_2(name = "aspect_ratio") val aspectRatio: String?, val url: String?)
