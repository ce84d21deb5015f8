/*
 * Loads the top deals carousel through the cache manager's getOrFetch, using a fixed key, a timed
 * caching policy and an API fetch lambda.
 */
package app.solnomex.campaigns2

import app.cache.CacheManager
import app.cache.CacheProvider
import app.cache.TimedCachingPolicy
import app.catalog.uimodel.OpenCampaignsCarouselUiModel
import app.recentsearch.ApiCallContinuation
import app.result.valueOrNull

class TopDealsCoroutine(private val holder: SolnoMexCarouselSources) {
    suspend fun invoke(): OpenCampaignsCarouselUiModel? {
        return runCatching {
            val source = holder.topDeals
            val fetch = ApiCallContinuation(4, source)
            val policy = TimedCachingPolicy()
            val key = "TOP_DEALS_CAROUSEL_KEY"
            val provider = source.provider as CacheProvider
            val manager = provider as CacheManager
            // The !! turns a null fetch result into an exception, which runCatching converts into
            // a null return like any other failure.
            manager.getOrFetch(key, { fetch.run()!! }, policy) as OpenCampaignsCarouselUiModel
        }.valueOrNull()
    }
}
