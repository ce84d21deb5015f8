package de.fenrorel.lounge.tracking.adjust

import de.fenrorel.lounge.tracking.TrackingEvent

/**
 * Event that encapsulates all the data that is needed to track an event with Adjust.
 *
 */
sealed class AdjustTrackingEvent : TrackingEvent()
