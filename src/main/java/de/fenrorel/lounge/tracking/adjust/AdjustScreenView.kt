package de.fenrorel.lounge.tracking.adjust

import de.fenrorel.lounge.tracking.TrackingDefinitions

/**
 * Screen view.
 *
 */
data class AdjustScreenView(
    val screen: TrackingDefinitions.ScreenView
) : AdjustTrackingEvent()
