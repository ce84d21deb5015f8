package app.recentsearch

import app.featureconfig.FeatureConfigService
import app.image.ImageUrlResolver
import de.fenrorel.lounge.data.SessionStorage
import de.fenrorel.lounge.util.data.TimeFactory
import dispatchers.DispatcherProvider
import de.fenrorel.lounge.search.ui.SearchViewModel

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
    /** The search page's recommendation carousels, loaded into the view model's state. */
    fun create(model: SearchViewModel): RecommendationCarousels = RecommendationCarousels(model)
}
