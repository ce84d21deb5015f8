/*
 * Holds horizontal and vertical banner image strings, each possibly null.
 */
package de.fenrorel.lounge.solnomex.data.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class BannerImagesResponse(
    val horizontal: String?,
    val vertical: String?,
)
