/*
 * Holds a campaign's two optional image strings, normal and highres, which Moshi parses.
 */
package de.fenrorel.lounge.solnomex.data.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class CampaignImages(
    val normal: String? = null,
    val highres: String? = null
)
