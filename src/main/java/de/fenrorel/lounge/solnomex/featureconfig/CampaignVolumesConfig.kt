/*
 * Declares the campaign_volumes feature config: a required minimum campaign count and the visible
 * and carousel counts, defaulting to 30, 25 and 5.
 */
package de.fenrorel.lounge.solnomex.featureconfig

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import de.fenrorel.lounge.featureconfig.AbstractConfigKey
import app.featureconfig.FeatureConfig

@JsonClass(generateAdapter = true)
data class CampaignVolumesConfig(
    @Json(name = "minimum_campaigns_required")
    val minimumCampaignsRequired: Int = 30,
    @Json(name = "visible_campaigns_count")
    val visibleCampaignsCount: Int = 25,
    @Json(name = "carousel_campaigns_count")
    val carouselCampaignsCount: Int = 5,
) : FeatureConfig {
    /**
     * Registers the config with AbstractConfigKey under its name, together with an adapter factory
     * and a default-value factory.
     */
    companion object : AbstractConfigKey<CampaignVolumesConfig>(
        name = "campaign_volumes",
        valueAdapter = CampaignVolumesConfigJsonAdapterFactory,
        defaultValue = CampaignVolumesConfigDefaultFactory,
    )
}
