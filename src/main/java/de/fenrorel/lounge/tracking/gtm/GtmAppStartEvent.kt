package de.fenrorel.lounge.tracking.gtm

/**
 * A single shared instance.
 */
object GtmAppStartEvent : GtmTrackingEvent()
