package de.fenrorel.lounge.solnomex.featureconfig

import de.fenrorel.lounge.featureconfig.AbstractConfigKey
import app.featureconfig.FeatureConfig
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SolnoMexConfig(
    @Json(name = "gre_enabled") val greEnabled: Boolean = false,
    @Json(name = "gre_campaign_carousel_limit") val greCampaignCarouselLimit: Int = 6,
    @Json(name = "category_tab_compose_fragment_enabled") val isCategoryTabComposeFragmentEnabled: Boolean = false,
) : FeatureConfig {

    /**
     * Registered under "solnomex". Keys missing from the payload fall back to the declared
     * defaults, such as a carousel limit of 6.
     */
    companion object : AbstractConfigKey<SolnoMexConfig>(
        "solnomex",
        SolnoMexConfigJsonAdapterFactory,
        SolnoMexConfigDefaultFactory,
    )
}
