package app.notification

import kotlinx.collections.immutable.ImmutableList
import de.fenrorel.lounge.solnomex.ui.model.SolnoMexBlockType

/**
 * Equality relies on ImmutableList's own equals, together with topic id and type.
 */
data class RecommendedArticlesVisible(
        val carouselTopicId: String?,
        val visibleItems: ImmutableList<*>,
        val type: SolnoMexBlockType
) : NotificationEventMarker
