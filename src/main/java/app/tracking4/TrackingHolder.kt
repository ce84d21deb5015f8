/*
 * Holds the event dispatcher that tracking events are sent through.
 */
package app.tracking4

import app.consent2.EventDispatcher

class TrackingHolder(
    val trackingBus: EventDispatcher,
)
