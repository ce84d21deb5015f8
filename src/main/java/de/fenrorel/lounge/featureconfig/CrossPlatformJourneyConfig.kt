/*
 * Declares a feature config holding an on/off flag and two URL strings, each defaulting when
 * absent; its companion passes the key "cross_platform" with adapter and default factories to
 * AbstractConfigKey.
 */
package de.fenrorel.lounge.featureconfig

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.featureconfig.FeatureConfig

@JsonClass(generateAdapter = true)
data class CrossPlatformJourneyConfig(
    @Json(name = "enabled") val isEnabled: Boolean = false,
    @Json(name = "fs_designer_women_url") val womenUrl: String = "",
    @Json(name = "fs_designer_men_url") val menUrl: String = "",
) : FeatureConfig {

    companion object : AbstractConfigKey<CrossPlatformJourneyConfig>(
        "cross_platform",
        CrossPlatformJourneyConfigAdapterFactory.instance,
        CrossPlatformJourneyConfigDefaultFactory.instance
    )
}
