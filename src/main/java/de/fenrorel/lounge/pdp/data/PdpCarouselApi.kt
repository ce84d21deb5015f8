/*
 * Fetches an article carousel by id from the search API. The Retrofit service is created once, on
 * first use, while the URL is rebuilt on every call from the endpoint selector.
 */
package de.fenrorel.lounge.pdp.data

import app.pdp.api.ArticlesCarouselApi
import kotlinx.coroutines.rx2.await
import de.fenrorel.lounge.pdp.data.model.ArticlesCarouselResponse
import de.fenrorel.lounge.pdp.data.network.PdpCarouselsTraceOp
import de.fenrorel.lounge.data.rest.http.ApiEndpointSelector
import app.network2.ApiClient

class PdpCarouselApi(
    retrofitProvider: ApiClient,
    private val apiEndpointSelector: ApiEndpointSelector
) {

    private val api: ArticlesCarouselApi by lazy { retrofitProvider.create(ArticlesCarouselApi::class.java) }

    suspend fun getArticleCarousel(
        carouselId: String,
        queryParams: LinkedHashMap<String, String>
    ): ArticlesCarouselResponse {
        // If search is X and carouselId is abc, the request goes to X/carousels/abc; await
        // suspends until the Rx source emits and rethrows its error.
        return api.loadArticlesCarousel(
            "${apiEndpointSelector.getApiUrls().search}/carousels/$carouselId",
            queryParams,
            PdpCarouselsTraceOp.GET_SIMILAR_ARTICLES_CAROUSEL
        ).await()
    }
}
