/*
 * Retrofit declarations for the article detail endpoints. Each call returns an RxJava Single that
 * emits one parsed response or an error. Detail and similar-article requests are scoped to a
 * campaign and config SKU in the path, while recommendations are queried by SKU, gender and
 * article limit.
 */
package de.fenrorel.lounge.pdp.data

import de.fenrorel.lounge.catalog.data.model.ArticleResult
import de.fenrorel.lounge.pdp.data.model.ArticleResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ArticleDetailApi {

    @GET("catalog/events/{campaignId}/articles/{configSKU}")
    fun getArticleDetail(@Path("campaignId") campaignId: String, @Path("configSKU") configSKU: String,
                         @Query("reco_tracking_string") recoTrackingString: String): Single<ArticleResponse>

    @GET("catalog/events/{campaignId}/articles/{configSKU}/similar")
    fun getSimilarArticles(@Path("campaignId") campaignId: String, @Path("configSKU") configSKU: String): Single<List<ArticleResponse>>

    @GET("recommendation/recommendations")
    fun getArticleRecommendations(@Query("sku") sku: String, @Query("gender") gender: String,
                                  @Query("articleLimit") articleLimit: Int): Single<List<ArticleResult>>

}
