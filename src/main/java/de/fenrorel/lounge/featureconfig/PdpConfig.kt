/*
 * Holds the PDP feature flags and the list of brand redirects, each defaulting to off or empty.
 * Its companion passes the key "pdp", the adapter constructor and the no-argument constructor to
 * AbstractConfigKey.
 */
package de.fenrorel.lounge.featureconfig

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.featureconfig.FeatureConfig

@JsonClass(generateAdapter = true)
data class PdpConfig(
    @Json(name = "brand_landing_page_redirect_enabled")
    val isBrandLandingPageRedirectEnabled: Boolean = false,
    @Json(name = "brand_landing_page_redirect_urls")
    val brandLandingPageRedirectUrls:  List<BrandLandingPageRedirectUrls> = emptyList(),
    @Json(name = "pdp_recommendation_migration_enabled")
    val isPdpRecommendationMigrationEnabled: Boolean = false,
) : FeatureConfig {
    companion object : AbstractConfigKey<PdpConfig>(
        "pdp",
        ::PdpConfigJsonAdapter,
        ::PdpConfig
    )
}
