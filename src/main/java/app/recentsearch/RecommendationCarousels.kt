package app.recentsearch

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The search page's recommendation carousels in scope. None of the dependencies serves carousel data (the page's
 * carousels come from loadAllCarousels), so load finds nothing and carousels stays empty.
 */
class RecommendationCarousels(val dependencies: CarouselDependencies, val scope: CoroutineScope) {
    val carousels = MutableStateFlow<List<Any>>(emptyList())

    suspend fun load() {}
}
