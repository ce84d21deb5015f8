/*
 * Retrofit declarations for order overview, order details, cancellation and return labels; unlike
 * the account and customer services, none of them adds the akamai-protected header.
 */
package de.fenrorel.lounge.data.rest

import de.fenrorel.lounge.data.model.OrderCancellationResponse
import de.fenrorel.lounge.data.model.OrderDetailsResponse
import de.fenrorel.lounge.data.model.OrderOverviewResponse
import de.fenrorel.lounge.tracing.RequestTrace
import okhttp3.ResponseBody
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Tag
import retrofit2.http.Url

interface OrderRetrofitApi {

    /**
     * Retrofit drops any null limit or date filter from the query, so only the non-null ones
     * appear in the URL.
     */
    @GET
    fun getOrderOverview(
        @Url path: String,
        @Query("limit") limit: Int?,
        @Query("created_since") createdSince: String?,
        @Query("created_until") createdUntil: String?,
        @Tag requestTrace: RequestTrace,
    ): Single<OrderOverviewResponse>

    /**
     * The sales channel is non-null here, so the X-Sales-Channel header is always sent.
     */
    @GET
    fun getOrderDetails(
        @Url path: String,
        @Header("X-Sales-Channel") salesChannel: String,
        @Tag requestTrace: RequestTrace,
    ): Single<OrderDetailsResponse>

    @POST
    fun cancelOrder(
        @Url path: String,
        @Body cancellationParams: OrderCancellationParams,
        @Header("X-Sales-Channel") salesChannel: String?,
        @Tag requestTrace: RequestTrace,
    ): Single<OrderCancellationResponse>

    /**
     * Returns the raw ResponseBody with no conversion, which the caller has to read and close.
     */
    @GET
    fun getReturnLabel(
        @Url servicePath: String,
        @Tag requestTrace: RequestTrace,
    ): Single<ResponseBody>
}
