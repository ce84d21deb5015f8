package de.fenrorel.lounge.data.rest.http

import de.fenrorel.lounge.config.configo.ConfigoApiUrls

interface ApiEndpointSelector {
    /**
     * Callers holding the returned provider keep it even if the selection changes.
     */
    val currentProvider: ApiEndpointProvider

    fun selectedEndpoint(): ApiEndpointProvider = currentProvider

    /** The API roots of the loaded config; read on every call, so a new config applies to the next request. */
    fun getApiUrls(): ConfigoApiUrls = ConfigoApiUrls()
}
