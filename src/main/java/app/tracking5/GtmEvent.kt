package app.tracking5

import app.consent2.TrackingEvent

/**
 * Base of the GTM events in this package, handed to the trackers like any other event.
 */
abstract class GtmEvent : TrackingEvent

/**
 * A GTM event about one product.
 */
abstract class GtmProductEvent : GtmEvent()
