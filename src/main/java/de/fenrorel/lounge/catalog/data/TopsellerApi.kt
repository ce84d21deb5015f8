/*
 * Fetches topseller recommendations for one gender and tags each call with the GET_TOP_SELLERS
 * trace operation.
 */
package de.fenrorel.lounge.catalog.data

import app.rx.ApiCall
import de.fenrorel.lounge.tracing.network.operations.SingleTraceOp
import de.fenrorel.lounge.data.rest.http.ApiEndpointSelector
import app.network2.ApiClient

public class TopsellerApi(
    retrofitProvider: ApiClient,
    private val apiEndpointSelector: ApiEndpointSelector,
) {
    /**
     * Created once, on first use, from the injected client.
     */
    private val recoRetrofitApi by lazy { retrofitProvider.provide(Experiments::class.java) }

    public fun getTopSellers(gender: String): ApiCall<TopsellerResponse> {
        return recoRetrofitApi.getTopsellers(
            getTopsellerUrl(gender),
            SingleTraceOp.GET_TOP_SELLERS,
        )
    }

    /**
     * The base URL is read on every call, so the selector's current recommendation host is used,
     * and the gender becomes the last path segment.
     */
    private fun getTopsellerUrl(gender: String): String =
        "${apiEndpointSelector.getApiUrls().recommendation}/topseller/$gender"
}
