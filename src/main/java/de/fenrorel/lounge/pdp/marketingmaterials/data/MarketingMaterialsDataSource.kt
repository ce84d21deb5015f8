package de.fenrorel.lounge.pdp.marketingmaterials.data

import apiendpoint.ApiEndpointSelector
import apiendpointimpl.ApiEndpointSelectorImpl
import de.fenrorel.lounge.pdp.marketingmaterials.data.tracing.MarketingMaterialTraceOp
import network.RetrofitProvider
import retrofit2.await
import kotlin.coroutines.cancellation.CancellationException

class MarketingMaterialsDataSource(
    retrofitProvider: RetrofitProvider,
    private val apiEndpointSelector: ApiEndpointSelector
) {
    /**
     * The API is created on first fetch, not when the data source is constructed.
     */
    private val retrofitApi by lazy {
        retrofitProvider.create(MarketingMaterialsApi::class.java)
    }

    suspend fun fetchMarketingMaterials(articleGroupKey: String): MarketingMaterialResponse? {
        // The base URL is read on every call, so a change of the current endpoint applies to the
        // next request.
        val endpoint = (apiEndpointSelector as ApiEndpointSelectorImpl).endpointSource.currentEndpoint()
        val request = retrofitApi.getMarketingMaterials(
            "${endpoint.baseUrl}/contentful/rich-content-media/articles/$articleGroupKey",
            MarketingMaterialTraceOp.GET_MARKETING_MATERIALS
        )
        // runCatching also catches CancellationException, which is why the next step rethrows it.
        val result = runCatching { request.await() }
        // Cancellation is propagated; any other failure yields null.
        result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
        return result.getOrNull()
    }

}
