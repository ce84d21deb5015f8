/*
 * Fetches search term suggestions from the suggest path of the smart-search base URL. The service
 * proxy is created lazily, and each call suspends until the Rx call completes.
 */
package de.fenrorel.lounge.search.data

import de.fenrorel.lounge.search.data.model.SearchSuggestionsListResponse
import de.fenrorel.lounge.search.data.network.SearchTraceOp
import de.fenrorel.lounge.data.rest.http.ApiEndpointSelector
import kotlinx.coroutines.rx2.await
import app.network2.ApiClient
import java.util.LinkedHashMap

class SearchSuggestionsApi(
    retrofitProvider: ApiClient,
    private val apiEndpointSelector: ApiEndpointSelector
) {

    private val api: SearchSuggestionsService by lazy {
        retrofitProvider.create(SearchSuggestionsService::class.java)
    }

    /**
     * The base URL is read on every call. An error from the Rx call is rethrown by await.
     */
    suspend fun getSearchSuggestions(query: LinkedHashMap<String, String>): SearchSuggestionsListResponse {
        val searchServerUrl = apiEndpointSelector.getApiUrls().smartSearch
        return api.fetchSearchSuggestions(
            "$searchServerUrl/suggest",
            query,
            SearchTraceOp.GET_SEARCH_SUGGESTED_TERMS
        )
            .await()
    }
}
