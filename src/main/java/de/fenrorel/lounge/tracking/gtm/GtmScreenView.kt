/*
 * Carries a screen view, which the dispatcher pushes as openScreen with optional extra values.
 */
package de.fenrorel.lounge.tracking.gtm

import de.fenrorel.lounge.tracking.TrackingDefinitions.ScreenView

data class GtmScreenView(
    val screen: ScreenView,
    val additionalData: Map<String, Any>? = null
) : GtmTrackingEvent()
