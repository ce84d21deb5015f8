/*
 * Fetches the semantic article carousel through a service created on first use and turns its Rx
 * result into a suspend call.
 */
package de.fenrorel.lounge.solnomex.data

import de.fenrorel.lounge.solnomex.tracing.network.operations.SolnoMexTraceOp
import de.fenrorel.lounge.data.rest.http.ApiEndpointSelector
import kotlinx.coroutines.rx2.await
import app.network2.ApiClient

class SemanticArticlesCarouselApi(
    retrofitProvider: ApiClient,
    private val apiEndpointSelector: ApiEndpointSelector
) {

    private val api: ArticleCarouselApi by lazy { retrofitProvider.create(ArticleCarouselApi::class.java) }

    /**
     * The URL is rebuilt on each call from the selector's current search base, and a null limit is
     * passed on unchanged.
     */
    suspend fun getArticles(limit: Int?) = api.fetchArticleCarousel(
        "${apiEndpointSelector.getApiUrls().search}/carousels/sac",
        SolnoMexTraceOp.GET_SEMANTIC_ARTICLES,
        limit
    ).await()

}
