/*
 * Loads the biggest-discounts carousel through the repository's cache under a fixed key, returning
 * null when the load fails or the carousel has no articles.
 */
package app.recentsearch

import app.cache.TimedCachingPolicy
import app.catalog.uimodel.RecommendedArticlesCarouselUiModel

suspend fun NetworkManager.loadBiggestDiscounts(): RecommendedArticlesCarouselUiModel? = runCatching {
    val source = biggestDiscountsRepository
    source.cache.getOrFetch(
        key = "BIGGEST_DISCOUNTS_CAROUSEL_KEY",
        fetcher = { ApiCallContinuation(6, source).run() as RecommendedArticlesCarouselUiModel },
        cachingPolicy = TimedCachingPolicy()
    ).takeIf { it.articles.isNotEmpty() }
}.getOrNull()
