/*
 * Declares one Retrofit GET that fetches the cross-campaign filter from a URL the caller passes in
 * whole.
 */
package de.fenrorel.lounge.solnomex.data

import de.fenrorel.lounge.filters.data.CrossCampaignFilterWrapperResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Url

interface CrossCampaignRetrofitApi {

    @GET
    fun getCrossCampaignFilter(
        @Url url: String
    ): Single<CrossCampaignFilterWrapperResponse>

}
