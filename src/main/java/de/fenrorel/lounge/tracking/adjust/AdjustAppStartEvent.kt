package de.fenrorel.lounge.tracking.adjust

/**
 * Event for when the application is started.
 *
 */
object AdjustAppStartEvent : AdjustTrackingEvent()
