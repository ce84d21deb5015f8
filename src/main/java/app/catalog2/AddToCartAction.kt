/*
 * Screen action to add the article at a list position to the cart.
 */
package app.catalog2

import app.catalog.uimodel.CatalogArticleUiModel

internal data class AddToCartAction(
    val position: Int,
    val article: CatalogArticleUiModel
) : CatalogAction
