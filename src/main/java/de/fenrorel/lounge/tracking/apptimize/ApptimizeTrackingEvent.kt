package de.fenrorel.lounge.tracking.apptimize

import de.fenrorel.lounge.tracking.TrackingEvent

/**
 * Event that encapsulates all the data that is needed to interact with Apptimize.
 *
 */
sealed class ApptimizeTrackingEvent : TrackingEvent()
