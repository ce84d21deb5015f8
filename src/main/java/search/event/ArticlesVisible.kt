package search.event

import kotlinx.collections.immutable.ImmutableList as ItemList
import de.fenrorel.lounge.search.ui.event.SearchRecommendationSource

/**
 * visibleItems holds the items currently on screen for source.
 */
data class ArticlesVisible(val visibleItems: ItemList<*>, val source: SearchRecommendationSource) : IdleTopBarState
