/*
 * Carries the currently visible recommendation items together with their recommendation source.
 */
package search.event

import kotlinx.collections.immutable.ImmutableList
import de.fenrorel.lounge.search.ui.event.SearchRecommendationSource

/**
 * The list is typed as star-projected, so item types are not fixed.
 */
data class ArticlesVisible(val visibleItems: ImmutableList<*>, val source: SearchRecommendationSource) : IdleTopBarState
