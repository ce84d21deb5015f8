/*
 * Declares Retrofit calls for the campaign screens. Personalized campaigns, early-access campaigns
 * and commodity groups take a URL from the caller plus a RequestTrace tag. The all-campaign and
 * open-campaign lists build their path from the base URL and a date.
 */
package de.fenrorel.lounge.solnomex.data

import de.fenrorel.lounge.solnomex.data.model.CampaignTabResponse
import de.fenrorel.lounge.solnomex.data.model.OpenCampaignsResponse
import de.fenrorel.lounge.solnomex.data.model.SolnoMexResponse
import de.fenrorel.lounge.plusmembership.data.PlusCampaignsResponse
import de.fenrorel.lounge.tracing.RequestTrace
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Tag
import retrofit2.http.Url

interface SolnoMexRetrofitApi {

    /**
     * A null allowEligiblePlusAccess, which is the default, leaves that query parameter out of the
     * request; forceAccessHidden is non-null, so it is always sent.
     */
    @GET
    fun getPersonalizedCampaigns(
        @Url url: String,
        @Query("allow_eligible_plus_access") allowEligiblePlusAccess: Boolean? = null,
        @Query("force_access_hidden") forceAccessHidden: Boolean,
        @Tag requestTrace: RequestTrace
    ): Single<CampaignTabResponse>

    /**
     * Follows the same plus-access rule as the personalized call, but the response is parsed as
     * PlusCampaignsResponse.
     */
    @GET
    fun getEarlyAccessCampaigns(
        @Url url: String,
        @Query("allow_eligible_plus_access") allowEligiblePlusAccess: Boolean? = null,
        @Tag requestTrace: RequestTrace
    ): Single<PlusCampaignsResponse>

    /**
     * Only the URL and the trace tag vary here; the response maps each string key to a list of
     * strings.
     */
    @GET
    fun getCommodityGroups(
        @Url url: String,
        @Tag requestTrace: RequestTrace
    ): Single<Map<String, List<String>>>

    /** The widget's campaign lists (de.fenrorel.lounge.di.SolnoMexApi): every campaign from the date on. */
    @GET("solnomex/{date}?tag=all")
    fun getAllCampaigns(@Path("date") date: String, @Query("gender") gender: String?): Single<SolnoMexResponse>

    /** The open campaigns of a tag from the date on; a null tag or gender is left out. */
    @GET("solnomex/{date}/open")
    fun getOpenCampaigns(@Path("date") date: String, @Query("tag") tag: String?, @Query("gender") gender: String?): Single<OpenCampaignsResponse>
}
