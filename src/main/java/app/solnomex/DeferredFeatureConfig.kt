package app.solnomex

import app.featureconfig.FeatureConfigService
import de.fenrorel.lounge.util.data.TimeFactory

class DeferredFeatureConfig(factory: TimeFactory, featureConfigService: FeatureConfigService) {

    /**
     * fetchSingle runs on first access of featureConfig, not at construction.
     */
    private val featureConfig by lazy { featureConfigService.fetchSingle() }
}
