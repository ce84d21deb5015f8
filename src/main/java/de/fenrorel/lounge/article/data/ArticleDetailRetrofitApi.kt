/*
 * Retrofit call that loads one article, using the article id as the request URL. A null
 * recommender string or selectTestMedia leaves that query parameter out, and the RequestTrace goes
 * along as the request tag.
 */
package de.fenrorel.lounge.article.data

import de.fenrorel.lounge.article.data.model.ArticleResponse
import de.fenrorel.lounge.tracing.RequestTrace
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Tag
import retrofit2.http.Url

interface ArticleDetailRetrofitApi {

    @GET
    fun getArticleDetail(
        @Url articleId: String,
        @Query("reco_tracking_string") recommenderDataString: String?,
        @Query("select_test_media") selectTestMedia: Boolean?,
        @Tag requestTrace: RequestTrace
    ): Single<ArticleResponse>
}
