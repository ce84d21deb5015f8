/*
 * Fetches the marketing materials for one article group over Retrofit. A lazily built API client
 * sends a GET to a full URL made from the current provider's others endpoint, and the request is
 * tagged with a trace operation. The response is awaited and returned, and any failure other than
 * coroutine cancellation becomes null.
 */
package de.fenrorel.lounge.pdp.marketingmaterials.data

import de.fenrorel.lounge.data.rest.http.ApiEndpointSelector
import de.fenrorel.lounge.pdp.marketingmaterials.data.tracing.MarketingMaterialTraceOp
import de.fenrorel.lounge.core.data.rest.RetrofitProvider
import retrofit2.await
import kotlin.coroutines.cancellation.CancellationException

class MarketingMaterialsDataSource(
    retrofitProvider: RetrofitProvider,
    private val apiEndpointSelector: ApiEndpointSelector
) {
    /**
     * Built on the first fetch with the endpoint current at that moment, while each fetch still
     * puts the then-current endpoint into its full URL.
     */
    private val retrofitApi by lazy {
        retrofitProvider.create(MarketingMaterialsApi::class.java, apiEndpointSelector.currentProvider.othersEndpoint)
    }

    suspend fun fetchMarketingMaterials(articleGroupKey: String): MarketingMaterialResponse? {
        val endpoint = apiEndpointSelector.currentProvider.othersEndpoint
        val request = retrofitApi.getMarketingMaterials(
            "${endpoint}contentful/rich-content-media/articles/$articleGroupKey",
            MarketingMaterialTraceOp.GET_MARKETING_MATERIALS
        )
        // runCatching would also catch cancellation, which is why the next step rethrows it so the
        // calling coroutine still stops.
        val result = runCatching { request.await() }
        // Cancellation is propagated; any other failure yields null.
        result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
        return result.getOrNull()
    }

}
