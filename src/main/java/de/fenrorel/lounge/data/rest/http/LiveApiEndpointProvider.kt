package de.fenrorel.lounge.data.rest.http

/**
 * Fixed base URLs, each ending in "/" as Retrofit requires of a base URL.
 */
class LiveApiEndpointProvider() : ApiEndpointProvider {

    private val providerName = "Live"

    override val catalogEndpoint = "https://catalog.api.example/"
    override val customerEndpoint = "https://customer.api.example/"
    override val checkoutEndpoint = "https://checkout.api.example/"
    override val stockcartEndpoint = "https://stockcart.api.example/"
    override val othersEndpoint = "https://others.api.example/"
    override val pegasusMobileApiEndpoint = "https://mobile.api.example/mobile-api/"
}
