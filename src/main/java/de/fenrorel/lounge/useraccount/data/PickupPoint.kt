/*
 * Holds a pickup point's id, carried in JSON under member_id, plus its name.
 */
package de.fenrorel.lounge.useraccount.data

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class PickupPoint(
    @Json(name = "member_id")
    val id: String,
    val name: String,
)
