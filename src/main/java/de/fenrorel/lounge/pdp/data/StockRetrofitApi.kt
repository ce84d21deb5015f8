/*
 * Declares a Retrofit POST that sends an ArticleStockRequestParams body to a URL the caller gives
 * and decodes a list of stock entries, tagged with a RequestTrace.
 */
package de.fenrorel.lounge.pdp.data

import de.fenrorel.lounge.pdp.data.model.ArticleStockRequestParams
import de.fenrorel.lounge.pdp.data.model.SimpleStockResponse
import de.fenrorel.lounge.tracing.RequestTrace
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Tag
import retrofit2.http.Url

interface StockRetrofitApi {
    @POST
    @Headers("akamai-protected: ")
    fun getSizesWithStockStatus(@Url url: String,
                                @Body params: ArticleStockRequestParams,
                                @Tag requestTrace: RequestTrace): Single<List<SimpleStockResponse>>
}
