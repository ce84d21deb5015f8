/*
 * Retrofit interface with one GET call. The value passed as campaignId is used as the request URL.
 * The query values are sent as already encoded, and a RequestTrace is attached as a request tag.
 * The reply is a single FilterResponse.
 */
package de.fenrorel.lounge.filters.data

import de.fenrorel.lounge.tracing.RequestTrace

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.QueryMap
import retrofit2.http.Tag
import retrofit2.http.Url

interface FilterRetrofitApi {

    @GET
    fun getCampaignFilter(
        @Url campaignId: String,
        @QueryMap(encoded = true) queryMap: HashMap<String, String>,
        @Tag requestTrace: RequestTrace
    ): Single<FilterResponse>
}
