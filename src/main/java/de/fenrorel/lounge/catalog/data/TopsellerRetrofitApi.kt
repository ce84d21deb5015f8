/*
 * Fetches the top-seller article list from a caller-built URL. It adds select_test_media only when
 * non-null and tags the request with a RequestTrace.
 */
package de.fenrorel.lounge.catalog.data

import de.fenrorel.lounge.article.data.model.ArticleResponse
import de.fenrorel.lounge.tracing.RequestTrace
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Tag
import retrofit2.http.Url

interface TopsellerRetrofitApi {
    @GET
    fun getTopseller(
        @Url endPointPath: String,
        @Query("select_test_media") selectTestMedia: Boolean?,
        @Tag requestTrace: RequestTrace
    ): Single<List<ArticleResponse>>
}
