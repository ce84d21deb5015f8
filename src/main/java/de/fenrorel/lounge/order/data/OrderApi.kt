/*
 * Builds order and return endpoints on top of a lazily created OrderService, and resolves base
 * URLs from ApiEndpointSelector at the moment each call is made.
 */
package de.fenrorel.lounge.order.data

import okhttp3.ResponseBody
import de.fenrorel.lounge.order.tracing.network.operation.OrdersTraceOp
import de.fenrorel.lounge.data.rest.http.ApiEndpointSelector
import io.reactivex.Single
import app.network2.ApiClient

public class OrderApi(
    retrofitProvider: ApiClient,
    private val apiEndpointSelector: ApiEndpointSelector
) {

    /**
     * Read on every access instead of stored, so each request uses whichever URL set is current
     * then.
     */
    public val apiBaseUrl: String
        get() = apiEndpointSelector.getApiUrls().order

    /**
     * Created once, on first access, from the ApiClient given to the constructor; OrderDataSource
     * calls it directly.
     */
    public val orderRetrofitApi: OrderService by lazy {
        retrofitProvider.create(OrderService::class.java)
    }

    /**
     * Uses the returns URL rather than apiBaseUrl, so return number R1 gives
     * returns-URL/labels/R1, and the body is passed back unparsed.
     */
    public fun fetchReturnLabel(returnNumber: String): Single<ResponseBody> {
        return orderRetrofitApi.getOrderStatus(
            "${apiEndpointSelector.getApiUrls().returns}/labels/$returnNumber",
            OrdersTraceOp.GET_RETURN_LABEL
        )
    }
}
