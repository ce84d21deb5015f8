/*
 * Carries a GTM event, its optional screen and extra data-layer values for the GTM tracking
 * dispatcher.
 */
package de.fenrorel.lounge.tracking.gtm

import de.fenrorel.lounge.tracking.TrackingDefinitions.Event
import de.fenrorel.lounge.tracking.TrackingDefinitions.ScreenView

data class GtmEvent(
    val event: Event,
    val screen: ScreenView?,
    val additionalData: Map<String, Any>? = null
) : GtmTrackingEvent()
