/*
 * JSON body pairing a device identifier with its token under the keys device_id and device_token.
 */
package de.fenrorel.lounge.notification.data.rest

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
internal class DeviceToken(
    @field:Json(name = "device_id") val id: String,
    @field:Json(name = "device_token") val token: String,
)
