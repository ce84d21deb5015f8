/*
 * Declares the Retrofit checkout calls: a GET that reads the last preliminary cart, and a PUT that
 * cancels a checkout payment and only reports success or failure.
 */
package de.fenrorel.lounge.preliminarycart.data

import de.fenrorel.lounge.tracing.RequestTrace
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Tag
import retrofit2.http.Url

interface CheckoutRetrofitApi {

    @GET
    fun getLastPreliminaryCart(@Url url: String,
                   @Tag requestTrace: RequestTrace): Single<PreliminaryCartResponse>

    @PUT
    fun cancelCheckoutPayment(@Url url: String, @Body params: CancelCheckoutRequestParams,
                              @Tag requestTrace: RequestTrace): Completable
}
