/*
 * Cancellation request body listing the article IDs to cancel, serialized under the item_ids key.
 */
package de.fenrorel.lounge.order.data.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class OrderCancellationParams(
    @Json(name = "item_ids") val articleIds: List<String>,
)
