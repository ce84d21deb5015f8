package de.fenrorel.lounge.solnomex.featureconfig

import de.fenrorel.lounge.featureconfig.AbstractConfigKey
import featureconfig.FeatureConfig
import moshi.Json
import moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OmnibusConfig(
    @Json(name = "omnibus_campaign_discount_compliance_enabled") val isCampaignDiscountComplianceEnabled: Boolean = false,
) : FeatureConfig {

    /**
     * Registered under "omnibus". The compliance flag is false whenever the key is absent.
     */
    companion object : AbstractConfigKey<OmnibusConfig>(
        "omnibus",
        OmnibusConfigJsonAdapterFactory,
        OmnibusConfigDefaultFactory
    )
}
