/*
 * Carries a clicked search product, its position and recommendation source.
 */
package search.event

import app.catalog.uimodel.Product
import de.fenrorel.lounge.search.ui.event.SearchRecommendationSource

/**
 * Position is kept as given, with no range check.
 */
data class ArticleClicked(
    val article: Product,
    val position: Int,
    val source: SearchRecommendationSource,
) : IdleTopBarState
