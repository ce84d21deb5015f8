/*
 * Parsed order-bundling reply; a missing status defaults to INACTIVE, a missing active_for to 0
 * minutes.
 */
package de.fenrorel.lounge.useraccount.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderBundlingResponse(

    @Json(name = "status")
    val status: OrderBundlingStatusResponse = OrderBundlingStatusResponse.INACTIVE,

    @Json(name = "active_for")
    val remainingMinutes: Int = 0
)
