/*
 * Lists the base URLs a backend target supplies; config lookups default to the config endpoint,
 * and campaign dates to "now".
 */
package de.fenrorel.lounge.data.rest.http

interface ApiEndpointProvider {
    val catalogEndpoint: String
    val customerEndpoint: String
    val checkoutEndpoint: String
    val stockcartEndpoint: String
    val othersEndpoint: String
    val pegasusMobileApiEndpoint: String
    val configEndpoint: String
    fun campaignsFromDate(): String = "now"

    fun configBaseUrl(): String = configEndpoint
}
