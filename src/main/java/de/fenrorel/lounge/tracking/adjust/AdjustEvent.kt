package de.fenrorel.lounge.tracking.adjust

import de.fenrorel.lounge.tracking.TrackingDefinitions

/**
 * User interaction event.
 *
 */
data class AdjustEvent(
    val event: TrackingDefinitions.Event
) : AdjustTrackingEvent()
