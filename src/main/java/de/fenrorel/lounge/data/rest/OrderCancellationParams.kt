/*
 * Request body carrying the article IDs to cancel, written to JSON as item_ids.
 */
package de.fenrorel.lounge.data.rest

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class OrderCancellationParams(
    @field:Json(name = "item_ids")
    val articleIds: List<String>,
)
