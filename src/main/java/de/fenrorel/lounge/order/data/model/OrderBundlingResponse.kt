/*
 * Maps the bundling JSON object; a missing status falls back to INACTIVE and a missing active_for
 * to zero minutes.
 */
package de.fenrorel.lounge.order.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderBundlingResponse(
    @Json(name = "status") val status: OrderBundlingStatusResponse = OrderBundlingStatusResponse.INACTIVE,
    @Json(name = "active_for") val remainingMinutes:Int = 0
)
