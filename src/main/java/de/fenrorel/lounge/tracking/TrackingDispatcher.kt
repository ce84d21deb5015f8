/*
 * Contract the bus relies on: accepts filters each event and trackEvent then records it.
 */
package de.fenrorel.lounge.tracking

interface TrackingDispatcher {
    fun accepts(event: TrackingEvent): Boolean
    fun trackEvent(event: TrackingEvent)
}
