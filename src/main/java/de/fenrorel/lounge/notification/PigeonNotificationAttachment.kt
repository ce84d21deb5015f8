/*
 * Moshi model of one Pigeon push attachment, mapping the JSON keys url and th_img_url onto its two
 * optional image fields.
 */
package de.fenrorel.lounge.notification

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class PigeonNotificationAttachment(
    val type: String,
    @Json(name = "url") val imageUrl: String?,
    @Json(name = "th_img_url") val thumbnailUrl: String?,
)
