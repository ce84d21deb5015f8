/*
 * Forwards catalog requests to a Retrofit client built for the catalog endpoint of the provider
 * that the endpoint selector reports at construction. Each override passes its arguments unchanged
 * to that client. The client is created from the CatalogRetrofitApi interface, so it uses that
 * interface's annotations.
 */
package de.fenrorel.lounge.catalog

import de.fenrorel.lounge.catalog.data.CatalogRetrofitApi
import de.fenrorel.lounge.catalog.data.model.ArticleResult
import de.fenrorel.lounge.catalog.data.model.CampaignDetailsResponse
import de.fenrorel.lounge.core.data.rest.RetrofitProvider
import de.fenrorel.lounge.data.rest.http.ApiEndpointSelector

import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

open class CatalogApi(retrofitProvider: RetrofitProvider, apiEndpointSelector: ApiEndpointSelector) : CatalogRetrofitApi {

    /**
     * The endpoint is read only here, so a later change of the selected provider does not reach an
     * existing instance.
     */
    private val delegate: CatalogRetrofitApi =
            retrofitProvider.create(CatalogRetrofitApi::class.java, apiEndpointSelector.currentProvider.catalogEndpoint)

    /**
     * With encoded = true, Retrofit sends the map's keys and values as given, so callers must pass
     * text that is already URL-encoded.
     */
    @GET("catalog/events/{campaignName}/articles")
    override fun getCatalog(
        @Path("campaignName") campaignName: String,
        @QueryMap(encoded = true) queryMap: Map<String, String>
    ): Single<Response<List<ArticleResult>>> = delegate.getCatalog(campaignName, queryMap)

    @GET("catalog/events/{campaignName}")
    override fun getCampaignDetails(
        @Path("campaignName") campaignName: String,
        @Query("hidden_event_secrets") hiddenEventSecrets: String?
    ): Single<CampaignDetailsResponse> =
        delegate.getCampaignDetails(campaignName, hiddenEventSecrets)

    @GET("catalog/events/{campaignName}/fallback")
    override fun getFallbackCampaign(@Path("campaignName") campaignName: String): Single<CampaignDetailsResponse> =
        delegate.getFallbackCampaign(campaignName)
}
