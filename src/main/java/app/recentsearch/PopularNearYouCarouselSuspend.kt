/*
 * Loads the popular-near-you carousel, yielding null on failure or when it has no articles.
 */
package app.recentsearch

import app.catalog.uimodel.RecommendedArticlesCarouselUiModel

suspend fun NetworkManager.loadPopularNearYou(): RecommendedArticlesCarouselUiModel? = runCatching {
    popularNearYouRepository.loadPopularNearYou().takeIf { it.articles.isNotEmpty() }
}.getOrNull()
