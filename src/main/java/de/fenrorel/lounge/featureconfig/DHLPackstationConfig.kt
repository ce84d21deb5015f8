/*
 * Declares a feature config with two optional URLs, both null by default; its companion passes the
 * key "dhl_packstation" with adapter and default factories to AbstractConfigKey.
 */
package de.fenrorel.lounge.featureconfig

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.featureconfig.FeatureConfig

@JsonClass(generateAdapter = true)
data class DHLPackstationConfig(
    @Json(name = "finder_url") val finderUrl: String? = null,
    @Json(name = "register_url") val registerUrl: String? = null,
) : FeatureConfig {
    companion object : AbstractConfigKey<DHLPackstationConfig>(
        "dhl_packstation",
        DHLPackstationConfigAdapterFactory.instance,
        DHLPackstationConfigDefaultFactory.instance
    )
}
