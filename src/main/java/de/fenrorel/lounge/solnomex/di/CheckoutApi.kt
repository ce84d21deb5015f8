package de.fenrorel.lounge.solnomex.di

import de.fenrorel.lounge.core.data.rest.RetrofitProvider
import de.fenrorel.lounge.data.rest.http.ApiEndpointSelector
import de.fenrorel.lounge.preliminarycart.data.CancelCheckoutRequestParams
import de.fenrorel.lounge.preliminarycart.data.CheckoutRetrofitApi
import de.fenrorel.lounge.preliminarycart.data.PreliminaryCartResponse
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

class CheckoutApi(
    retrofitProvider: RetrofitProvider,
    apiEndpointSelector: ApiEndpointSelector
) : CheckoutRetrofitApi {

    /**
     * Calls go to this Retrofit-built delegate, which takes its paths from CheckoutRetrofitApi's
     * own annotations. The base URL is read once here, so a later change of currentProvider does
     * not reach this instance.
     */
    private val delegate: CheckoutRetrofitApi =
        retrofitProvider.createService(
            CheckoutRetrofitApi::class.java,
            apiEndpointSelector.currentProvider.checkoutEndpoint
        )

    @GET("checkout/checkout-sessions/last-preliminary")
    override fun getLastPreliminaryCart(): Single<PreliminaryCartResponse> = delegate.getLastPreliminaryCart()

    /**
     * The sessionId is substituted into the path. The Completable ignores any response body and
     * signals only success or failure.
     */
    @PUT("checkout/checkout-sessions/{sessionId}/payment-results")
    override fun cancelCheckoutPayment(
        @Path("sessionId") sessionId: String,
        @Body cancelCheckoutRequestParams: CancelCheckoutRequestParams
    ): Completable =
        delegate.cancelCheckoutPayment(sessionId, cancelCheckoutRequestParams)
}
