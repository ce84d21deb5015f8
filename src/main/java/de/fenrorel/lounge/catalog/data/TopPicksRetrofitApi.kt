/*
 * Fetches top picks from a caller-built URL with already-encoded filters, because encoded = true
 * skips escaping. It tags the request with a RequestTrace and emits the article list once.
 */
package de.fenrorel.lounge.catalog.data

import de.fenrorel.lounge.article.data.model.ArticleResponse
import de.fenrorel.lounge.tracing.RequestTrace
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.QueryMap
import retrofit2.http.Tag
import retrofit2.http.Url

interface TopPicksRetrofitApi {
    @GET
    fun getTopPicks(
        @Url endPointPath: String,
        @QueryMap(encoded = true) filtersMap: Map<String, String>,
        @Tag requestTrace: RequestTrace
    ): Single<List<ArticleResponse>>
}
