/*
 * Sends article stock queries to the cart service's articles endpoint, creating the Retrofit
 * service lazily on first use and resolving the base URL from the endpoint selector on each call.
 */
package de.fenrorel.lounge.pdp.data

import de.fenrorel.lounge.cart.tracing.network.operation.CartTraceOp
import de.fenrorel.lounge.pdp.data.model.ArticleStockRequestParams
import de.fenrorel.lounge.data.rest.http.ApiEndpointSelector
import app.network2.ApiClient

internal class StockApi(
    retrofitProvider: ApiClient,
    private val apiEndpointSelector: ApiEndpointSelector,
) {
    private val api: StockService by lazy { retrofitProvider.create(StockService::class.java) }

    fun getStockStatus(params: ArticleStockRequestParams) = api.fetchStock(
        apiEndpointSelector.getApiUrls().cart + "/articles",
        params,
        CartTraceOp.GET_STOCK_STATUS,
    )
}
