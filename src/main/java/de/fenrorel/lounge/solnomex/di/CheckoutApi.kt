package de.fenrorel.lounge.solnomex.di

import de.fenrorel.lounge.core.data.rest.RetrofitProvider
import de.fenrorel.lounge.data.rest.http.ApiEndpointSelector
import de.fenrorel.lounge.preliminarycart.data.CancelCheckoutRequestParams
import de.fenrorel.lounge.preliminarycart.data.CheckoutRetrofitApi
import de.fenrorel.lounge.preliminarycart.data.PreliminaryCartResponse
import de.fenrorel.lounge.tracing.network.operations.CheckoutTraceOp
import io.reactivex.Completable
import io.reactivex.Single

class CheckoutApi(
    retrofitProvider: RetrofitProvider,
    apiEndpointSelector: ApiEndpointSelector
) {

    /**
     * Calls go to this Retrofit-built delegate with full URLs under the checkout endpoint. The base
     * URL is read once here, so a later change of currentProvider does not reach this instance.
     */
    private val baseUrl = apiEndpointSelector.currentProvider.checkoutEndpoint

    private val delegate: CheckoutRetrofitApi =
        retrofitProvider.create(
            CheckoutRetrofitApi::class.java,
            baseUrl
        )

    fun getLastPreliminaryCart(): Single<PreliminaryCartResponse> = delegate.getLastPreliminaryCart(
        baseUrl + "checkout/checkout-sessions/last-preliminary", CheckoutTraceOp.GET_LAST_PRELIMINARY_CART
    )

    /**
     * The sessionId is substituted into the path. The Completable ignores any response body and
     * signals only success or failure.
     */
    fun cancelCheckoutPayment(
        sessionId: String,
        cancelCheckoutRequestParams: CancelCheckoutRequestParams
    ): Completable =
        delegate.cancelCheckoutPayment(
            baseUrl + "checkout/checkout-sessions/$sessionId/payment-results",
            cancelCheckoutRequestParams,
            CheckoutTraceOp.CANCEL_PAYMENT
        )
}
