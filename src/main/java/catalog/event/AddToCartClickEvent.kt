/*
 * Immutable PageEvent pairing a list position with a catalog article model, compared by value.
 */
package catalog.event

import app.catalog.uimodel.CatalogArticleUiModel

data class AddToCartClickEvent(val position: Int, val uiModel: CatalogArticleUiModel) : PageEvent
