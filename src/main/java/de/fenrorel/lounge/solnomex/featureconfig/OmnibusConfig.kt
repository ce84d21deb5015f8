/*
 * Holds one boolean flag, false by default, read from JSON key
 * omnibus_campaign_discount_compliance_enabled and registered under config key "omnibus" with its
 * adapter and default factories.
 */
package de.fenrorel.lounge.solnomex.featureconfig

import de.fenrorel.lounge.featureconfig.AbstractConfigKey
import app.featureconfig.FeatureConfig
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OmnibusConfig(
    @Json(name = "omnibus_campaign_discount_compliance_enabled") val isCampaignDiscountComplianceEnabled: Boolean = false,
) : FeatureConfig {

    companion object : AbstractConfigKey<OmnibusConfig>(
        "omnibus",
        OmnibusConfigJsonAdapterFactory,
        OmnibusConfigDefaultFactory
    )
}
