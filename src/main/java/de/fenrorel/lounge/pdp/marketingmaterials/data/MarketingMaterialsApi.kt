package de.fenrorel.lounge.pdp.marketingmaterials.data

import app.tracing.TraceOperation
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Tag
import retrofit2.http.Url

/**
 * Rich-content marketing materials of an article group; the caller passes the full URL.
 */
interface MarketingMaterialsApi {
    @GET
    fun getMarketingMaterials(
        @Url url: String,
        @Tag traceOp: TraceOperation
    ): Call<MarketingMaterialResponse>
}
