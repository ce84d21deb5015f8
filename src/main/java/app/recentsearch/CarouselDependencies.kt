package app.recentsearch

import app.featureconfig.FeatureConfigService
import app.image.ImageUrlResolver
import de.fenrorel.lounge.data.SessionStorage
import de.fenrorel.lounge.util.data.TimeFactory
import dispatchers.DispatcherProvider
import kotlinx.coroutines.CoroutineScope

/**
 * Holder of shared services; dispatcher is the dispatchers that the carousel loads run on.
 */
class CarouselDependencies(
    val imageUrlResolver: ImageUrlResolver,
    val sessionStorage: SessionStorage,
    val featureConfigService: FeatureConfigService,
    val timeFactory: TimeFactory,
    val dispatcher: DispatcherProvider
) {
    /** The search page's recommendation carousels, loaded in scope (SearchViewModel). */
    fun create(scope: CoroutineScope): RecommendationCarousels = RecommendationCarousels(this, scope)
}
