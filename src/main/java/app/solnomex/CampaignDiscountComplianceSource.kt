/*
 * Exposes the campaign discount compliance flag from the OmnibusConfig feature config, with the
 * cache provider standing between callers and the feature config service.
 */
package app.solnomex

import app.cache.CacheProvider
import app.cache.TimedCachingPolicy
import dispatchers.DispatcherProvider
import app.featureconfig.FeatureConfigService
import de.fenrorel.lounge.solnomex.data.CampaignDiscountCompliance
import de.fenrorel.lounge.solnomex.featureconfig.OmnibusConfig

class CampaignDiscountComplianceSource(
    private val featureConfigService: FeatureConfigService,
    private val dispatcher: DispatcherProvider,
    private val cache: CacheProvider
) : CampaignDiscountCompliance {
    /**
     * Stored under one fixed key with a timed policy; fetchCampaignDiscountCompliance is passed as
     * the fetcher, so the config load goes only through the cache provider.
     */
    override suspend fun getCampaignDiscountCompliance(): Boolean = cache.getOrFetch(
        key = "campaign_discount_compliance",
        cachingPolicy = TimedCachingPolicy(),
        fetcher = ::fetchCampaignDiscountCompliance
    )

    private suspend fun fetchCampaignDiscountCompliance(): Boolean =
        featureConfigService.loadFeatureConfig(OmnibusConfig).isCampaignDiscountComplianceEnabled
}
