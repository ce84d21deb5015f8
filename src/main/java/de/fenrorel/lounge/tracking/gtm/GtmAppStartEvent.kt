package de.fenrorel.lounge.tracking.gtm

/**
 * A single shared instance, constructed with null for GtmTrackingEvent.
 */
object GtmAppStartEvent : GtmTrackingEvent(null)
