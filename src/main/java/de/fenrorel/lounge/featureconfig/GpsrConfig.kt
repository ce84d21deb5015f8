/*
 * Declares a feature config with one flag, false by default; its companion passes "gpsr" with
 * adapter and default factories to AbstractConfigKey.
 */
package de.fenrorel.lounge.featureconfig

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.featureconfig.FeatureConfig

@JsonClass(generateAdapter = true)
data class GpsrConfig(
    @Json(name = "gpsr_enabled")
    val isGpsrEnabled: Boolean = false
) : FeatureConfig {

    companion object : AbstractConfigKey<GpsrConfig>(
        "gpsr",
        GpsrConfigAdapterFactory.instance,
        GpsrConfigDefaultFactory.instance
    )
}
