package app.solnomex

import app.featureconfig.FeatureConfigService
import de.fenrorel.lounge.util.data.TimeFactory

// Its private featureConfig (read by no code) waits in DeferredFeatureConfigPending.kt.
class DeferredFeatureConfig(factory: TimeFactory, featureConfigService: FeatureConfigService)
