package app.recentsearch

import app.cache.CacheProvider
import app.featureconfig.FeatureConfigService
import app.image.ImageUrlResolver
import de.fenrorel.lounge.data.SessionStorage
import de.fenrorel.lounge.util.data.TimeFactory

/**
 * Holder of shared services. The CacheProvider is exposed under the name dispatcher.
 */
class CarouselDependencies(
    val imageUrlResolver: ImageUrlResolver,
    val sessionStorage: SessionStorage,
    val featureConfigService: FeatureConfigService,
    val timeFactory: TimeFactory,
    val dispatcher: CacheProvider
)
