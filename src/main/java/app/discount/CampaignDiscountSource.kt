package app.discount

import app.featureconfig.FeatureConfigService
import de.fenrorel.lounge.solnomex.featureconfig.OmnibusConfig

/**
 * Whether campaign discounts are shown in their compliant form (the omnibus config's flag); the
 * similar campaigns' discount labels are built with it.
 */
class CampaignDiscountSource(private val featureService: FeatureConfigService) {
    suspend fun fetchCampaignDiscountCompliance2(): Boolean =
        featureService.getConfig(OmnibusConfig).isCampaignDiscountComplianceEnabled
}
