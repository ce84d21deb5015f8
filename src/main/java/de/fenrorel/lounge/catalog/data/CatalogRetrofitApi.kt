/*
 * Declares the catalog calls: a filtered catalog page, a batch article refresh sent as a body, and
 * campaign details. Each takes its full URL through @Url and tags the request with a RequestTrace.
 */
package de.fenrorel.lounge.catalog.data

import de.fenrorel.lounge.article.data.model.ArticleResponse
import de.fenrorel.lounge.catalog.data.model.RefreshGlobalArticlesRequestParams
import de.fenrorel.lounge.solnomex.data.model.Campaign
import de.fenrorel.lounge.tracing.RequestTrace
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Tag
import retrofit2.http.Url
import retrofit2.Response

interface CatalogRetrofitApi {
    /**
     * The list is wrapped in Response so callers can read headers and status. With encoded = true,
     * filter keys and values are not escaped again, so they must arrive already encoded.
     */
    @GET
    fun getCatalog(
        @Url endPointPath: String,
        @QueryMap(encoded = true) filtersMap: Map<String, String>,
        @Header("X-SortDown-Reserved") sortDownReserved: Boolean?,
        @Query("select_test_media") selectTestMedia: Boolean?,
        @Tag requestTrace: RequestTrace
    ): Single<Response<List<ArticleResponse>>>

    @POST
    fun getArticles(
        @Url endPointPath: String,
        @Query("select_test_media") selectTestMedia: Boolean?,
        @Body body: RefreshGlobalArticlesRequestParams,
        @Tag requestTrace: RequestTrace
    ): Single<List<ArticleResponse>>

    /**
     * acceptNonOpen is a non-null Int, so it is always sent, while the Boolean is dropped when
     * null.
     */
    @GET
    fun getCampaignDetails(
        @Url endPointPath: String,
        @Query("accept_non_open") acceptNonOpen: Int,
        @Query("allow_eligible_plus_access") allowEligiblePlusAccess: Boolean?,
        @Tag requestTrace: RequestTrace
    ): Single<Campaign>
}
