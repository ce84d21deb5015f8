/*
 * Wraps several campaign requests in one JSON object under a campaigns array.
 */
package de.fenrorel.lounge.reminder.data.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class NotificationBatchSubscribeRequest(
    val campaigns: List<NotificationSubscribeRequest>
)
