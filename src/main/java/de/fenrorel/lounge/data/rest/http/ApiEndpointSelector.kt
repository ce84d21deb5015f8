package de.fenrorel.lounge.data.rest.http

interface ApiEndpointSelector {
    /**
     * Callers holding the returned provider keep it even if the selection changes.
     */
    val currentProvider: ApiEndpointProvider

    fun selectedEndpoint(): ApiEndpointProvider = currentProvider
}
