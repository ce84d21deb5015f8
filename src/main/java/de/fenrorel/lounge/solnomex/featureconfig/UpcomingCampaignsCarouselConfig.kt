/*
 * Declares the upcoming campaigns carousel settings: three integers with defaults 4, 8 and 15.
 * They are read from JSON under snake_case names and registered as config key
 * "upcoming_campaigns_carousel" with their adapter and default factories.
 */
package de.fenrorel.lounge.solnomex.featureconfig

import de.fenrorel.lounge.featureconfig.AbstractConfigKey
import app.featureconfig.FeatureConfig
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpcomingCampaignsCarouselConfig constructor(
    @Json(name = "minimum_campaigns") val minimumCampaigns: Int = 4,
    @Json(name = "campaigns_limit") val campaignsLimit: Int = 8,
    @Json(name = "solnomex_position") val solnomexPosition: Int = 15,
) : FeatureConfig {

    companion object : AbstractConfigKey<UpcomingCampaignsCarouselConfig>(
        "upcoming_campaigns_carousel",
        UpcomingCampaignsCarouselConfigJsonAdapterFactory,
        UpcomingCampaignsCarouselConfigDefaultFactory
    )
}
