/*
 * Picks the proxies to try for an address. On construction it asks the address's proxy selector
 * about the request URI and stores the resulting list, between start and end events on the event
 * listener. hasNext then reads the stored list, the next index and the postponed exchanges to
 * report whether anything is left to try.
 */
package app.connect

import app.bridge2.DelegatingHandler
import app.net.Address
import app.net.Call
import app.net.EventListener
import app.net.ProxyUtils
import java.net.Proxy

class RouteSelector(
    private val address: Address,
    private val routeDatabase: DelegatingHandler,
    private val call: Call,
    private val fastFallback: Boolean,
    private val eventListener: EventListener,
) {
    private var mappedProxies: List<Proxy> = emptyList()
    private var socketAddresses: Any = emptyList<Any>()
    private var nextProxyIndex = 0
    private val postponedRoutes = ArrayList<Exchange>()

    init {
        val request = address.request
        eventListener.onProxySelectStart(call, request)

        // Without a host there is nothing to ask the proxy selector about, so go direct.
        val uri = request.uri()
        // A null or empty answer from the selector also falls back to NO_PROXY, so a direct
        // connection is still attempted.
        val proxies: List<Proxy> = if (uri.host == null) {
            ProxyUtils.listOf(Proxy.NO_PROXY)
        } else {
            val proxiesOrNull = address.proxySelector.select(uri)
            if (!proxiesOrNull.isNullOrEmpty()) {
                ProxyUtils.toImmutableList(proxiesOrNull)
            } else {
                ProxyUtils.listOf(Proxy.NO_PROXY)
            }
        }

        mappedProxies = proxies
        nextProxyIndex = 0
        eventListener.onProxySelectEnd(call, request, proxies)
    }

    operator fun hasNext():
            Boolean {
        // True while the index is below the proxy count or any exchange is postponed; index 1 with
        // two proxies still gives true.
        return nextProxyIndex < mappedProxies.size || postponedRoutes.isNotEmpty()
    }
}
