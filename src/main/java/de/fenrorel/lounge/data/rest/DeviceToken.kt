/*
 * Carries a device id and token that Moshi serializes as device_id and device_token.
 */
package de.fenrorel.lounge.data.rest

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
class DeviceToken(
    @field:Json(name = "device_id")
    val id: String,
    @field:Json(name = "device_token")
    val token: String,
)
