/*
 * Holds one page of orders: a link block read from "_links" and an optional list of order entries.
 */
package de.fenrorel.lounge.data.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class OrderOverviewResponse(
    @Json(name = "_links")
    val links: OrderLinks?,
    val results: List<OrderMetaData>?
)
