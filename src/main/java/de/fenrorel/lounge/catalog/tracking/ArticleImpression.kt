/*
 * Holds one catalog article shown at a grid position, with the campaign and filter context at that
 * moment.
 */
package de.fenrorel.lounge.catalog.tracking

import de.fenrorel.lounge.catalog.ui.CatalogArticleViewModel

data class ArticleImpression(
    val article: CatalogArticleViewModel,
    val position: Int,
    val campaignId: String,
    val campaignName: String?,
    val selectedCategories: String?,
    val selectedSubCategories: String?
)
