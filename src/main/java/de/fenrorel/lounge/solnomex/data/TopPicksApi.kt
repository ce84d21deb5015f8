/*
 * Requests page 0 of personalized top-pick articles from the search base URL, adds the fashion
 * preference parameters to the query map and suspends on the Rx result.
 */
package de.fenrorel.lounge.solnomex.data

import de.fenrorel.lounge.customer.data.FashionPreferenceQueryMapProvider
import de.fenrorel.lounge.data.rest.http.ApiEndpointSelector
import kotlinx.coroutines.rx2.await
import app.network2.ApiClient
import app.tracing.TraceOperation

class TopPicksApi(
    retrofitProvider: ApiClient,
    private val apiEndpointSelector: ApiEndpointSelector,
    private val fashionPreferenceQueryMapProvider: FashionPreferenceQueryMapProvider
) {

    private val api: ArticlesApi by lazy { retrofitProvider.create(ArticlesApi::class.java) }

    suspend fun getTopPicks(
        size: Int,
        sort: String?,
        locale: String?,
        operation: TraceOperation?
    ) = api.fetchArticles(
        "${apiEndpointSelector.getApiUrls().search}/top-picks/articles",
        mutableMapOf(
            "page" to "0",
            "personalized" to "true",
            "size" to size.toString(),
            "sort" to sort
        ).apply {
            // These entries are put after the defaults, so a preference key such as "size"
            // replaces the value set above.
            putAll(fashionPreferenceQueryMapProvider.buildQueryMap())
        },
        locale,
        operation
    ).await()

}
