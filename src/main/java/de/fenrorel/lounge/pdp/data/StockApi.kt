package de.fenrorel.lounge.pdp.data

import de.fenrorel.lounge.cart.tracing.network.operation.CartTraceOp
import de.fenrorel.lounge.pdp.data.model.ArticleStockRequestParams
import de.fenrorel.lounge.data.rest.http.ApiEndpointSelector
import endpointconfig.ApiEndpointSelectorImpl
import app.network2.ApiClient

internal class StockApi(
    retrofitProvider: ApiClient,
    private val apiEndpointSelector: ApiEndpointSelector,
) {
    /**
     * Created lazily on the first stock request.
     */
    private val api: StockService by lazy { retrofitProvider.createService<StockService>() }

    /**
     * Requires apiEndpointSelector to be an ApiEndpointSelectorImpl, or the cast throws
     * ClassCastException.
     */
    fun getStockStatus(params: ArticleStockRequestParams) = api.fetchStock(
        url = (apiEndpointSelector as ApiEndpointSelectorImpl).environment.getApiUrls().cart + "/articles",
        params = params,
        traceOp = CartTraceOp.GET_STOCK_STATUS,
    )
}
