package de.fenrorel.lounge.solnomex.config

import app.featureconfig.FeatureConfig
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import de.fenrorel.lounge.featureconfig.AbstractConfigKey

@JsonClass(generateAdapter = true)
data class TopPicksConfig(
    @Json(name = "solnomex_position")
    val position: Int = 3,
) : FeatureConfig {

    /**
     * When "solnomex_position" is missing from the "top_picks_for_you" config, the position
     * defaults to 3.
     */
    companion object : AbstractConfigKey<TopPicksConfig>(
        "top_picks_for_you",
        ::TopPicksConfigJsonAdapter,
        ::TopPicksConfig
    )
}
