/*
 * Action to open an article, with its image and list positions.
 */
package app.catalog2

import app.catalog.uimodel.CatalogArticleUiModel

internal data class OpenArticleAction(
    val article: CatalogArticleUiModel,
    val imagePosition: Int,
    val position: Int
) : CatalogAction
