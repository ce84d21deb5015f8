/*
 * Bundles app-wide configuration; every property has a default, so the class can be built with no
 * arguments.
 */
package de.fenrorel.lounge.config

import androidx.annotation.Keep

@Keep
data class AppConfig(
    val phoenixUrls: PhoenixBaseUrls = PhoenixBaseUrls(),
    val mediaUrls: MediaBaseUrls = MediaBaseUrls(),
    val isAppVersionSupported: Boolean = true,
    val salesChannelFlags: SalesChannelFlags = SalesChannelFlags()
)
