/*
 * Describes a pickup point by id, member id and name; each is optional and read from JSON.
 */
package de.fenrorel.lounge.data.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class PickupPoint(
    val id: String?,
    @Json(name = "member_id")
    val memberId: String?,
    val name: String?
)
