/*
 * Builds search requests against the smart-search base URL and suspends until each result arrives.
 * The service proxy is created lazily from the ApiClient. Each call reads the base URL again,
 * appends a fixed path, passes the query map and a trace op, and awaits the Rx result.
 */
package de.fenrorel.lounge.search.data

import de.fenrorel.lounge.search.data.model.SearchArticleListResponse
import de.fenrorel.lounge.search.data.model.SuggestedBrandsListResponse
import de.fenrorel.lounge.search.data.network.SearchTraceOp
import de.fenrorel.lounge.data.rest.http.ApiEndpointSelector
import kotlinx.coroutines.rx2.await
import app.network2.ApiClient
import java.util.LinkedHashMap

class SearchApi(
    retrofitProvider: ApiClient,
    private val apiEndpointSelector: ApiEndpointSelector
) {

    /**
     * Created on first use, so constructing SearchApi does not call create on the ApiClient.
     */
    private val api: SuggestedBrandsAndArticlesApi by lazy {
        retrofitProvider.create(SuggestedBrandsAndArticlesApi::class.java)
    }

    suspend fun getSearchArticles(query: Map<String, String>): SearchArticleListResponse {
        // Read on every call, so a changed endpoint selection applies to the next request.
        val searchServerUrl = apiEndpointSelector.getApiUrls().smartSearch
        return api.searchArticles(
            "$searchServerUrl/product-listing",
            query,
            SearchTraceOp.GET_SEARCH_ARTICLES
        ).await()
    }

    suspend fun getSuggestedBrands(query: LinkedHashMap<String, String>): SuggestedBrandsListResponse {
        val searchServerUrl = apiEndpointSelector.getApiUrls().smartSearch
        return api.fetchSuggestedBrands(
            "$searchServerUrl/suggested-brands",
            query,
            SearchTraceOp.GET_SUGGESTED_BRANDS
        ).await()
    }
}
