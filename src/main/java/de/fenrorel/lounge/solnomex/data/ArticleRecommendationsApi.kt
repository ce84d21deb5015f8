/*
 * Fetches best-deal article recommendations. The URL is built from the catalog base URL on each
 * call, and the Retrofit interface is created only on first use.
 */
package de.fenrorel.lounge.solnomex.data

import kotlinx.coroutines.rx2.await
import de.fenrorel.lounge.data.rest.http.ApiEndpointSelector
import app.network2.ApiClient
import de.fenrorel.lounge.catalog.data.model.Cursor
import de.fenrorel.lounge.solnomex.data.model.ArticleRecommendationsResponse
import de.fenrorel.lounge.solnomex.tracing.network.operations.SolnoMexTraceOp

internal class ArticleRecommendationsApi(
    retrofitProvider: ApiClient,
    private val apiEndpointSelector: ApiEndpointSelector,
) {

    private val api by lazy { retrofitProvider.create(ArticleRecommendationsApi2::class.java) }

    suspend fun getBestDeals(): ArticleRecommendationsResponse {
        // Always sends an empty Cursor with the best-deals touchpoint and trace op, then awaits
        // the Rx result so the caller suspends.
        return api.fetchRecommendations(
            "${apiEndpointSelector.getApiUrls().catalog}/best-deals/articles",
            BEST_DEALS_TOUCHPOINT,
            Cursor(""),
            SolnoMexTraceOp.GET_BEST_DEALS
        ).await()
    }

    private companion object {
        const val BEST_DEALS_TOUCHPOINT = "best-deals"
    }
}
