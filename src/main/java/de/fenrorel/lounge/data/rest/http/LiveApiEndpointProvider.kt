package de.fenrorel.lounge.data.rest.http

import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * Fixed base URLs, each ending in "/" as Retrofit requires of a base URL.
 */
class LiveApiEndpointProvider() : ApiEndpointProvider {

    private val providerName = "Live"

    override val catalogEndpoint = localEndpoint("https://catalog.api.example/")
    override val customerEndpoint = localEndpoint("https://customer.api.example/")
    override val checkoutEndpoint = localEndpoint("https://checkout.api.example/")
    override val stockcartEndpoint = localEndpoint("https://stockcart.api.example/")
    override val othersEndpoint = localEndpoint("https://others.api.example/")
    override val pegasusMobileApiEndpoint = localEndpoint("https://mobile.api.example/mobile-api/")
    override val configEndpoint = localEndpoint("https://config.api.example/")
}

/** The setting: a base URL on this machine (e.g. -Dlounge.backend=http://127.0.0.1:8080/) that serves the backend. */
const val BACKEND_SETTING = "lounge.backend"

/**
 * With the setting, a live URL https://name.host.example/path is served at setting/name/path;
 * without it, the live URL stays.
 */
fun localEndpoint(live: String): String {
    val base = System.getProperty(BACKEND_SETTING) ?: return live
    val url = live.toHttpUrl()
    return base.trimEnd('/') + "/" + url.host.substringBefore('.') + url.encodedPath
}
