package de.fenrorel.lounge.featureconfig

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.featureconfig.FeatureConfig

/**
 * Position defaults to 3 when "solnomex_position" is missing. The config is stored under
 * "top_picks_for_you".
 */
@JsonClass(generateAdapter = true)
data class TopPicksConfig(
    @Json(name = "solnomex_position")
    val position: Int = 3
) : FeatureConfig {

    companion object : AbstractConfigKey<TopPicksConfig>(
        "top_picks_for_you",
        ::TopPicksConfigJsonAdapter,
        ::TopPicksConfig,
    )
}
