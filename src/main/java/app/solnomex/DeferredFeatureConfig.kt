package app.solnomex

import app.featureconfig.FeatureConfigService
import de.fenrorel.lounge.solnomex.featureconfig.UpcomingCampaignsCarouselConfig
import de.fenrorel.lounge.util.data.TimeFactory

class DeferredFeatureConfig(factory: TimeFactory, featureConfigService: FeatureConfigService) {

    /**
     * The upcoming campaigns carousel's limit (UpcomingCampaignsCoroutine takes that many), read from the feature
     * config on first access, not at construction.
     */
    val featureConfig = lazy { featureConfigService.loadFeatureConfig(UpcomingCampaignsCarouselConfig).campaignsLimit }
}
