/*
 * Wraps the event dispatcher through which tracking events are sent.
 */
package app.tracking2

import app.consent2.EventDispatcher

class TrackingContext(val trackingBus: EventDispatcher)
