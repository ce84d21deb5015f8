/*
 * Response wrapping subscription entries read from the campaigns key. The list defaults to empty
 * and is decoded through the SkipBadElements-qualified adapter.
 */
package de.fenrorel.lounge.reminder.data.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import de.fenrorel.lounge.json.SkipBadElements

@Keep
@JsonClass(generateAdapter = true)
data class NotificationSubscriptionsResponse(
    @SkipBadElements
    @Json(name = "campaigns")
    val subscriptions: List<NotificationSubscriptionResponse> = emptyList()
)
