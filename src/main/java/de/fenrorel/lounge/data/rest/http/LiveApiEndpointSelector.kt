/*
 * Always returns the live endpoint provider it was constructed with.
 */
package de.fenrorel.lounge.data.rest.http

class LiveApiEndpointSelector(private val liveEndpointProvider: LiveApiEndpointProvider) : ApiEndpointSelector {
    override val currentProvider: LiveApiEndpointProvider
        get() = liveEndpointProvider
}
