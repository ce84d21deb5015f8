/*
 * Wraps a Retrofit-created SolnoMexRetrofitApi aimed at the current catalog endpoint, and adds
 * overloads that fill in the campaign date from the endpoint selector.
 */
package de.fenrorel.lounge.di

import de.fenrorel.lounge.core.data.rest.RetrofitProvider
import de.fenrorel.lounge.data.rest.http.ApiEndpointSelector
import de.fenrorel.lounge.solnomex.data.SolnoMexRetrofitApi
import de.fenrorel.lounge.solnomex.data.model.SolnoMexResponse
import de.fenrorel.lounge.solnomex.data.model.OpenCampaignsResponse

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

open class SolnoMexApi(
    retrofitProvider: RetrofitProvider,
    private val apiEndpointSelector: ApiEndpointSelector
) {

    /**
     * currentProvider is read once here, so the delegate keeps the catalog endpoint chosen at
     * construction. The date overloads below read currentProvider again on every call.
     */
    private val delegate: SolnoMexRetrofitApi = retrofitProvider
        .create(
            SolnoMexRetrofitApi::class.java,
            apiEndpointSelector.currentProvider.catalogEndpoint
        )

    /**
     * Passes the selector's campaignsFromDate value as the date; a null gender is forwarded
     * unchanged to the delegate.
     */
    fun getAllCampaigns(gender: String?): Single<SolnoMexResponse> =
        getAllCampaigns(apiEndpointSelector.currentProvider.campaignsFromDate(), gender)

    @GET("solnomex/{date}?tag=all")
    fun getAllCampaigns(
        @Path("date") date: String,
        @Query("gender") gender: String?
    ): Single<SolnoMexResponse> = delegate.getAllCampaigns(date, gender)

    fun getOpenCampaigns(tag: String?, gender: String?): Single<OpenCampaignsResponse> =
        getOpenCampaigns(apiEndpointSelector.currentProvider.campaignsFromDate(), tag, gender)

    @GET("solnomex/{date}/open")
    fun getOpenCampaigns(@Path("date") date: String, @Query("tag") tag: String?, @Query("gender") gender: String?): Single<OpenCampaignsResponse> =
        delegate.getOpenCampaigns(date, tag, gender)
}
