/*
 * Carries a block type and a carousel topic id that may be null as a NotificationEventMarker
 * value.
 */
package app.notification

import de.fenrorel.lounge.solnomex.ui.model.SolnoMexBlockType

data class SwipeEvent(
        val carouselTopicId: String?,
        val type: SolnoMexBlockType
) : NotificationEventMarker
