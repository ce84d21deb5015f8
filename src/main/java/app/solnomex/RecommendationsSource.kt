package app.solnomex

import app.cache.CacheProvider
import kotlinx.collections.immutable.ImmutableList
import dispatchers.DispatcherProvider
import app.list.ArticleMapper
import app.list.ListSupport
import app.resources2.ResourceText
import app.result.wrap
import de.fenrorel.lounge.solnomex.data.ArticleRecommendationsApi

class RecommendationsSource internal constructor(
    private val dataSource: ArticleMapper,
    private val api: ArticleRecommendationsApi,
    val androidResourceProvider: ResourceText,
    val dispatcher: DispatcherProvider,
    val cache: CacheProvider,
) {
    /**
     * Maps the articles from getBestDeals through dataSource and wraps the result as a
     * ImmutableList; errors from the api call reach the caller.
     */
    suspend fun fetchRecommendations(): ImmutableList<*> = ListSupport.fetchListDefault(
        dataSource,
        api.getBestDeals().articles,
        false,
        false,
        4,
    ).wrap()
}
