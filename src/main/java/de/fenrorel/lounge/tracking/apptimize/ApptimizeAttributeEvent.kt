package de.fenrorel.lounge.tracking.apptimize

/**
 * User attribute event for Apptimize.
 *
 */
data class ApptimizeAttributeEvent(
    val name: String,
    val value: String
) : ApptimizeTrackingEvent()
