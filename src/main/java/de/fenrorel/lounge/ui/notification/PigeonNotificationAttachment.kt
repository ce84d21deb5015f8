/*
 * Holds one Pigeon push attachment, read from its JSON fields url and th_img_url.
 */
package de.fenrorel.lounge.ui.notification

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class PigeonNotificationAttachment(
    val type: String,
    @field:Json(name = "url") val imageUrl: String?,
    @field:Json(name = "th_img_url") val thumbnailUrl: String?
)
