/*
 * Retrofit declarations of the catalog requests, each returning an RxJava Single of a Retrofit
 * Response, so an HTTP error status arrives as a Response to inspect rather than as a stream
 * error, while a network failure still errors the Single. The three article calls share one shape:
 * a caller-built URL, a query map, the X-Tracking-Url header and a TraceOperation attached as the
 * request's tag. The two cursor calls POST their Cursor as the body.
 */
package app.catalog

import app.tracing.TraceOperation
import de.fenrorel.lounge.article.data.model.ArticleResponse
import de.fenrorel.lounge.catalog.data.model.CatalogResponse
import de.fenrorel.lounge.catalog.data.model.Cursor
import de.fenrorel.lounge.solnomex.data.model.CampaignResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Tag
import retrofit2.http.Url

/**
 * The catalog service's calls that CampaignRepository makes. The article calls take their full
 * URL; getCampaign is relative to the catalog endpoint that CatalogApiProvider binds.
 */
interface CampaignCatalogApi {
    /**
     * Unlike the other cursor call, this one sends no use_clicks parameter.
     */
    @POST
    fun getCrossCampaignArticles(
        @Url url: String,
        @QueryMap params: Map<String, String>,
        @Header("X-Tracking-Url") trackingUrl: String,
        @Body cursor: Cursor,
        @Tag operation: TraceOperation,
    ): Single<Response<CatalogResponse>>

    /**
     * The only article call without a cursor body; it answers with a bare article list instead of
     * a CatalogResponse.
     */
    @GET
    fun getCatalogArticles(
        @Url url: String,
        @QueryMap params: Map<String, String>,
        @Query("use_clicks") useClicks: Boolean,
        @Header("X-Tracking-Url") trackingUrl: String,
        @Tag operation: TraceOperation,
    ): Single<Response<List<ArticleResponse>>>

    @POST
    fun getCursorCatalog(
        @Url url: String,
        @QueryMap params: Map<String, String>,
        @Query("use_clicks") useClicks: Boolean,
        @Header("X-Tracking-Url") trackingUrl: String,
        @Body cursor: Cursor,
        @Tag operation: TraceOperation,
    ): Single<Response<CatalogResponse>>

    /**
     * campaignId is path-encoded into the relative path, and no TraceOperation tag is attached.
     */
    @GET("catalog/events/{campaignId}")
    fun getCampaign(@Path("campaignId") campaignId: String): Single<Response<CampaignResponse>>
}
