/*
 * Builds the query for a top-picks article request and sends it through a service that is created
 * on first use. The URL is rebuilt on every call from the search endpoint selected at that moment,
 * so a change of endpoint applies without recreating the service.
 */
package de.fenrorel.lounge.catalog.data

import ih.r_2
import app.network2.ApiClient
import de.fenrorel.lounge.data.rest.http.ApiEndpointSelector
import tracing.TraceOperation

class TopPicksApi(
    retrofitProvider: ApiClient,
    private val apiEndpointSelector: ApiEndpointSelector,
) {
    private val api by lazy {
        retrofitProvider.create(TopPicksService::class.java)
    }

    fun getTopPicks(size: Int, gender: String, locale: String?, profileFashionPreference: String?, traceOp: TraceOperation): r_2 {
        val queryMap: MutableMap<String, String> = mutableMapOf(
            "page" to "0",
            "personalized" to "true",
            "size" to size.toString(),
            "sort" to gender
        )
        // The preference parameter is added only when it is non-null; page is always 0 and the
        // gender value goes into sort.
        profileFashionPreference?.let { queryMap["profile_fashion_preference"] = it }
        val endpoint = apiEndpointSelector.getApiUrls()
        return api.getTopPicks(
            endpoint.search + "/top-picks/articles",
            queryMap,
            locale,
            traceOp
        )
    }
}
