package de.fenrorel.lounge.plusmembership.data

import de.fenrorel.lounge.core.data.rest.RetrofitProvider
import de.fenrorel.lounge.tracing.RequestTrace
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Tag
import retrofit2.http.Url

/**
 * The early-access campaigns service of PlusCampaignsApi. Its call carries its full URL, so the
 * base URL is only a placeholder.
 */
interface PlusCampaignsRetrofitApi {

    @GET
    fun fetchCampaigns(
        @Url url: String,
        @Query("allow_eligible_plus_access") allowEligiblePlusAccess: Boolean,
        @Query("is_publicly_visible") isPubliclyVisible: Boolean,
        @Tag operationTag: RequestTrace,
    ): Single<PlusCampaignsResponse>
}

internal fun createPlusCampaignsApi(retrofitProvider: RetrofitProvider): PlusCampaignsRetrofitApi =
    retrofitProvider.create(PlusCampaignsRetrofitApi::class.java, "https://unused/")
