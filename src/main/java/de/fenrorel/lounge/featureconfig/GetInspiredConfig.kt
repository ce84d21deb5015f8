/*
 * Holds the get_inspired feature settings, a flag that is off by default and an optional positions
 * string, and registers them under that key through the companion.
 */
package de.fenrorel.lounge.featureconfig

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.featureconfig.FeatureConfig

@JsonClass(generateAdapter = true)
data class GetInspiredConfig(
    @Json(name = "enabled") val isEnabled: Boolean = false,
    @Json(name = "showstopper_solnomex_positions") val positions: String? = null,
) : FeatureConfig {
    companion object : AbstractConfigKey<GetInspiredConfig>(
        "get_inspired",
        ::GetInspiredConfigJsonAdapter,
        ::GetInspiredConfig,
    )
}
