/*
 * Builds cart REST calls. Each URL is derived from the stock-cart endpoint of the currently
 * selected provider and handed to the Retrofit interface together with a trace operation that
 * labels the request.
 */
package de.fenrorel.lounge.cart.data

import de.fenrorel.lounge.cart.data.model.AddToCartRequestParams
import app.cart.tracing.AddItemTraceOp
import de.fenrorel.lounge.cart.tracing.network.operation.CartTraceOp
import de.fenrorel.lounge.core.data.rest.RetrofitProvider
import de.fenrorel.lounge.data.rest.http.ApiEndpointSelector

class CartApi(
    retrofitProvider: RetrofitProvider,
    private val apiEndpointSelector: ApiEndpointSelector,
) {
    /**
     * Created on first use with the base URL current at that moment. The per-call URLs below
     * re-read the endpoint every time.
     */
    val api: CartRetrofitApi by lazy { retrofitProvider.create(CartRetrofitApi::class.java, getApiBaseUrl()) }

    fun getApiBaseUrl(): String {
        return apiEndpointSelector.currentProvider.stockcartEndpoint
    }

    fun getCart() = api.getCart(cartUrl(), null, CartTraceOp.GET_CART)

    fun extendCart() = api.extendCart("${cartUrl()}/reservation", CartTraceOp.EXTEND_CART)

    fun addItemToCart(params: AddToCartRequestParams) =
        api.addItemToCart("${cartUrl()}/items", params, null, CartTraceOp.RESERVE_CART)

    /** The newer cart's add: traced as an add-item request from [source]. */
    fun addItem(params: AddToCartRequestParams, source: AddItemTraceOp.RequestSource) =
        api.addItemToCart("${cartUrl()}/items", params, null, AddItemTraceOp(source))

    /** Removes every item of this simple SKU. */
    fun removeAllItemsFromCart(sku: String) =
        api.removeAllItemsFromCart("${cartUrl()}/items/$sku", CartTraceOp.DELETE_ITEMS)

    /** Removes one item of this simple SKU. */
    fun removeItemFromCart(sku: String) =
        api.removeItemFromCart("${cartUrl()}/items/$sku/one", CartTraceOp.DELETE_ITEM)

    fun removeAllItems() = api.removeAllItems(cartUrl(), CartTraceOp.DELETE_CART)

    /**
     * Appends "cart" with no separator, so the endpoint is expected to end in a slash. A base
     * ending in "/v1/" gives ".../v1/cart".
     */
    private fun cartUrl() = "${getApiBaseUrl()}cart"
}
