package app.notification

import kotlinx.collections.immutable.ImmutableList as ItemList
import de.fenrorel.lounge.solnomex.ui.model.SolnoMexBlockType

/**
 * Equality relies on ItemList's own equals, together with topic id and type.
 */
data class RecommendedArticlesVisible(
        val carouselTopicId: String?,
        val visibleItems: ItemList<*>,
        val type: SolnoMexBlockType
) : NotificationEventMarker
