/*
 * Holds the app-control flags read from JSON under snake_case keys. An absent key leaves both
 * support flags and the A/B testing flag true, maintenance and shutdown false, and ttl null.
 */
package de.fenrorel.lounge.config.configo.data

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class AppControlResponse(
    @Json(name = "supported") val isSupported: Boolean? = true,
    @Json(name = "supported_os") val isOsSupported: Boolean? = true,
    @Json(name = "maintenance") val isUnderMaintenance: Boolean? = false,
    @Json(name = "shutdown") val isShutdown: Boolean? = false,
    @Json(name = "ab_testing_enabled") val isOctopusEnabled: Boolean? = true,
    val ttl: Long? = null
)
