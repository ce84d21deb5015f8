/*
 * Declares the Retrofit requests that read recommendations. Each call takes its full address
 * through @Url and returns one RxJava Single result. The RequestTrace passed as @Tag is attached
 * to the request for client-side use and is not sent to the server.
 */
package de.fenrorel.lounge.pdp.data

import de.fenrorel.lounge.article.data.model.ArticleResponse
import de.fenrorel.lounge.pdp.data.model.RecoCampaignsResponse
import de.fenrorel.lounge.pdp.data.model.SizeRecoResponse
import de.fenrorel.lounge.tracing.RequestTrace
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Tag
import retrofit2.http.Url

interface RecommendationRetrofitApi {
    @GET
    fun getArticleRecommendations(@Url url: String,
                                  @QueryMap(encoded = true) queryParams: Map<String, String>,
                                  @Tag requestTrace: RequestTrace): Single<List<ArticleResponse>>

    @GET
    fun getSimilarArticles(@Url url: String,
                           @Query("select_test_media") selectTestMedia: Boolean?,
                           @Tag requestTrace: RequestTrace): Single<List<ArticleResponse>>

    @GET
    fun getCampaignsRecommendation(@Url url: String,
                                   @Query("campaign_identifier") campaignIdentifier: String,
                                   @Query("filter_brand_code") filterBrandCode: String,
                                   @Query("fields") fields: String,
                                   @Tag requestTrace: RequestTrace): Single<RecoCampaignsResponse>

    @GET
    fun getSizeRecommendation(@Url url: String,
                              @Tag requestTrace: RequestTrace): Single<SizeRecoResponse>
}
