/*
 * PageEvent holding a list position, an image position and an article model; equal only when all
 * three match.
 */
package catalog.event

import app.catalog.uimodel.CatalogArticleUiModel

data class ArticleClickEvent(
    val position: Int,
    val imagePosition: Int,
    val uiModel: CatalogArticleUiModel
) : PageEvent
