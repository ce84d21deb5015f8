/*
 * Builds the order-cancellation address from the environment's API URL. It then forwards the call
 * to a lazily created order Retrofit service, tagged with OrdersTraceOpp.CANCEL_ORDER.
 */
package de.fenrorel.lounge.data.rest

import de.fenrorel.lounge.data.model.OrderCancellationResponse
import de.fenrorel.lounge.tracing.network.operations.OrdersTraceOpp
import environment.AppEnvironment
import factory.OrderRetrofitFactory
import io.reactivex.Single
import provider.Environment
import de.fenrorel.lounge.core.data.rest.RetrofitProvider
import retrofit2.http.Body

class OrderApi(
    retrofitProvider: RetrofitProvider,
    appEnvironment: AppEnvironment,
) {

    private val environment: Environment = appEnvironment

    /**
     * Public and delegated with by lazy, so the factory runs on first access and that instance is
     * kept.
     */
    val retrofitApi by lazy(OrderRetrofitFactory(retrofitProvider))

    /**
     * Order number 123 yields <apiUrl>/orders/123/cancellations. A null salesChannel leaves the
     * X-Sales-Channel header out of the request.
     */
    fun callCancelOrder(
        orderNumber: String,
        @Body cancellationParams: OrderCancellationParams,
        salesChannel: String?,
    ): Single<OrderCancellationResponse> =
        retrofitApi.cancelOrder(
            "${environment.config.apiUrl}/orders/$orderNumber/cancellations",
            cancellationParams,
            salesChannel,
            OrdersTraceOpp.CANCEL_ORDER,
        )
}
