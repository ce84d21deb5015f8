package search.event

import app.list.ItemList
import de.fenrorel.lounge.search.ui.event.SearchRecommendationSource

/**
 * visibleItems holds the items currently on screen for source.
 */
data class ArticlesVisible(val visibleItems: ItemList, val source: SearchRecommendationSource) : IdleTopBarState
