package app.solnomex

import app.featureconfig.FeatureConfigService

// Set aside from DeferredFeatureConfig: the private featureConfig, which no code reads
// (FeatureConfigService has no fetchSingle). Moved text unchanged, out of the build.
abstract class DeferredFeatureConfigPending(featureConfigService: FeatureConfigService) {

    /**
     * fetchSingle runs on first access of featureConfig, not at construction.
     */
    private val featureConfig by lazy { featureConfigService.fetchSingle() }
}
