/*
 * Holds the remote feature-config flags that each switch one expansion country on, with every flag
 * false by default. The companion registers the class as a config key, so it can be loaded through
 * the feature-config service and parsed by its generated Moshi adapter.
 */
package de.fenrorel.lounge.appdomain

import de.fenrorel.lounge.featureconfig.AbstractConfigKey
import app.featureconfig.FeatureConfig as FeatureConfigModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MarketExpansionConfig(
    @Json(name = "crotia_enabled") val isCroatiaEnabled: Boolean = false,
    @Json(name = "estonia_enabled") val isEstoniaEnabled: Boolean = false,
    @Json(name = "hungary_enabled") val isHungaryEnabled: Boolean = false,
    @Json(name = "latvia_enabled") val isLatviaEnabled: Boolean = false,
    @Json(name = "slovenia_enabled") val isSloveniaEnabled: Boolean = false,
    @Json(name = "luxembourg_enabled") val isLuxembourgEnabled: Boolean = false,
    @Json(name = "norway_enabled") val isNorwayEnabled: Boolean = false,
) : FeatureConfigModel {
    /**
     * The companion is the key passed to loadFeatureConfig; defaultValue yields all countries
     * disabled.
     */
    companion object : AbstractConfigKey<MarketExpansionConfig>(
        name = "market_expansion",
        valueAdapter = ::MarketExpansionConfigJsonAdapter,
        defaultValue = { MarketExpansionConfig() }
    )
}
