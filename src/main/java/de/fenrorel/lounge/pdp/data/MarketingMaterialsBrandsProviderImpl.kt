/*
 * Supplies the marketing-materials brand ids from the PDP feature config, loading it again on each
 * call, since this class caches nothing.
 */
package de.fenrorel.lounge.pdp.data

import de.fenrorel.lounge.pdp.config.PdpConfig
import app.featureconfig.FeatureConfigService

class MarketingMaterialsBrandsProviderImpl(
    private val featureService: FeatureConfigService
) {

    fun getMarketingMaterialsBrands(): List<String> =
        featureService.loadFeatureConfig(PdpConfig).marketingMaterialsBrandIds
}
