/*
 * Carries a GTM event whose data-layer name comes from formatting the event's name pattern with
 * key, plus its screen.
 */
package de.fenrorel.lounge.tracking.gtm

import de.fenrorel.lounge.tracking.TrackingDefinitions.Event
import de.fenrorel.lounge.tracking.TrackingDefinitions.ScreenView

data class GtmDynamicEvent(
    val event: Event,
    val key: String,
    val screen: ScreenView,
    val additionalData: Map<String, Any>? = null,
) : GtmTrackingEvent()
