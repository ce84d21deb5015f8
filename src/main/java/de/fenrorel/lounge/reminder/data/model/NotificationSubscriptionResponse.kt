/*
 * Single subscription entry in a response, read from an object whose id key becomes campaignId.
 */
package de.fenrorel.lounge.reminder.data.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class NotificationSubscriptionResponse(
    @Json(name = "id")
    val campaignId: String
)
