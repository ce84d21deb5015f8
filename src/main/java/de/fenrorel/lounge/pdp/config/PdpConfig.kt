/*
 * Holds the pdp feature settings: two flags and two lists. Each defaults to false or an empty
 * list, so an empty JSON object leaves every flag off and every list empty.
 */
package de.fenrorel.lounge.pdp.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import de.fenrorel.lounge.featureconfig.AbstractConfigKey
import de.fenrorel.lounge.pdp.data.BrandLandingPageRedirectUrls
import app.featureconfig.FeatureConfig

@JsonClass(generateAdapter = true)
data class PdpConfig(
    @Json(name = "brand_landing_page_redirect_enabled") val isBrandLandingPageRedirectEnabled: Boolean = false,

    @Json(name = "brand_landing_page_redirect_urls")
    val brandLandingPageRedirectUrls: List<BrandLandingPageRedirectUrls> = emptyList(),

    @Json(name = "pdp_recommendation_migration_enabled")
    val isPdpRecommendationMigrationEnabled: Boolean = false,

    @Json(name = "rich_media_content_brand_ids") val marketingMaterialsBrandIds: List<String> = emptyList()
) : FeatureConfig {

    /**
     * Passes the key "pdp", the adapter constructor and the all-defaults factory to
     * AbstractConfigKey.
     */
    companion object : AbstractConfigKey<PdpConfig>("pdp", ::PdpConfigJsonAdapter, ::PdpConfig)
}
