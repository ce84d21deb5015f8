/*
 * A pair of banner image strings read by Moshi, one horizontal and one vertical, either of which
 * may be null.
 */
package de.fenrorel.lounge.solnomex.data.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class BannerImages(val horizontal: String?, val vertical: String?)
