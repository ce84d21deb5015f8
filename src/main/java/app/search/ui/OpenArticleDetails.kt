/*
 * Search action that asks for an article's details to open, carrying the recommendation source
 * behind it.
 */
package app.search.ui

import app.catalog.uimodel.Product
import de.fenrorel.lounge.search.ui.event.SearchRecommendationSource

data class OpenArticleDetails(val article: Product, val source: SearchRecommendationSource) : SearchAction
