/*
 * Declares the cart HTTP calls that Retrofit implements. Each method takes its full endpoint
 * through @Url, so callers build the path. Each sends the same fixed header and attaches a
 * RequestTrace as a request tag that stays on the client. Calls that return the cart emit a parsed
 * CartResponse once; the others only complete or fail.
 */
package de.fenrorel.lounge.cart.data

import de.fenrorel.lounge.cart.data.model.AddToCartRequestParams
import de.fenrorel.lounge.cart.data.model.CartResponse
import de.fenrorel.lounge.tracing.RequestTrace
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.Tag
import retrofit2.http.Url

interface CartRetrofitApi {
    /**
     * A null selectTestMedia leaves select_test_media out of the query, because Retrofit skips
     * null query values.
     */
    @GET
    @Headers("akamai-protected: ")
    fun getCart(
        @Url endPointPath: String,
        @Query("select_test_media") selectTestMedia: Boolean?,
        @Tag requestTrace: RequestTrace
    ): Single<CartResponse>

    /**
     * Only success or failure reaches the caller, and any response body is dropped.
     */
    @PUT
    @Headers("akamai-protected: ")
    fun extendCart(
        @Url endPointPath: String,
        @Tag tag: RequestTrace
    ): Completable

    /**
     * The params object is sent as the request body, and the updated cart comes back.
     */
    @POST
    @Headers("akamai-protected: ")
    fun addItemToCart(
        @Url endPointPath: String,
        @Body addToCartRequestParams: AddToCartRequestParams,
        @Query("select_test_media") selectTestMedia: Boolean?,
        @Tag requestTrace: RequestTrace
    ): Single<CartResponse>

    /** Reserves an unreserved cart before checkout; the reserved cart comes back. */
    @PUT
    @Headers("akamai-protected: ")
    fun reserveCart(
        @Url endPointPath: String,
        @Tag requestTrace: RequestTrace
    ): Single<CartResponse>

    @DELETE
    @Headers("akamai-protected: ")
    fun removeAllItemsFromCart(
        @Url endPointPath: String,
        @Tag requestTrace: RequestTrace
    ): Completable

    @DELETE
    @Headers("akamai-protected: ")
    fun removeItemFromCart(
        @Url endPointPath: String,
        @Tag requestTrace: RequestTrace
    ): Completable

    @DELETE
    @Headers("akamai-protected: ")
    fun removeAllItems(
        @Url endPointPath: String,
        @Tag requestTrace: RequestTrace
    ): Completable
}
