/*
 * Holds a pickup point's id, member id and name, each optional, with "member_id" in JSON mapped to
 * memberId.
 */
package de.fenrorel.lounge.order.data.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class PickupPoint(
    val id: String?,
    @field:Json(name = "member_id") val memberId: String?,
    val name: String?,
)
