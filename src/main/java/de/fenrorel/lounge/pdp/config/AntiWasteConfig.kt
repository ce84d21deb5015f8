/*
 * Holds the antiwaste feature settings: an on/off flag and an optional URL, which default to false
 * and null when absent.
 */
package de.fenrorel.lounge.pdp.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import de.fenrorel.lounge.featureconfig.AbstractConfigKey
import app.featureconfig.FeatureConfig

@JsonClass(generateAdapter = true)
data class AntiWasteConfig(
    @Json(name = "enabled") val enabled: Boolean = false,
    @Json(name = "manufacturing_url") val url: String? = null,
) : FeatureConfig {
    /**
     * Passes the key "antiwaste", the adapter constructor and the all-defaults factory to
     * AbstractConfigKey.
     */
    companion object : AbstractConfigKey<AntiWasteConfig>("antiwaste", ::AntiWasteConfigJsonAdapter, ::AntiWasteConfig)
}
