/*
 * Holds a list of orders, each entry nullable, plus links read from "_links".
 */
package de.fenrorel.lounge.order.data.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class OrderOverviewResponse(
    @Json(name = "_links") val links: OrderLinksResponse?,
    val results: List<OrderMetaDataResponse?>?
)
