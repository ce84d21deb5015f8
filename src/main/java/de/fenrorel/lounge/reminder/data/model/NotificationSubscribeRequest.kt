/*
 * Single-campaign request body, serialized as an object whose campaign_id key holds campaignId.
 */
package de.fenrorel.lounge.reminder.data.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class NotificationSubscribeRequest(
    @Json(name = "campaign_id")
    val campaignId: String
)
