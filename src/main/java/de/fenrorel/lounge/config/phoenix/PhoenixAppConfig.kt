/*
 * Models the app configuration read from JSON. Shutdown, maintenance and contact fields default to
 * null, nested URL groups to new default instances, and flags to fixed values, so missing keys
 * still give a complete object.
 */
package de.fenrorel.lounge.config.phoenix

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class PhoenixAppConfig(
    val shutdown: Boolean? = null,
    val maintenance: Boolean? = null,
    val customerCareEmail: String? = null,
    val phoenixUrls: PhoenixBaseUrls = PhoenixBaseUrls(),
    val mediaUrls: PhoenixMediaBaseUrls = PhoenixMediaBaseUrls(),
    val isAppVersionSupported: Boolean = true,
    val isConfigoEnabled: Boolean = false,
    val webViewUrls: PhoenixWebViewUrls = PhoenixWebViewUrls(),
    val isOctopusEnabled: Boolean = true,
    val isOsSupported: Boolean = true,
)
