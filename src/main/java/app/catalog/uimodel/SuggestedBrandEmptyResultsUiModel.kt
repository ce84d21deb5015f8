/*
 * Grid item for a suggested brand; its id comes from the brand, and its span count is 1.
 */
package app.catalog.uimodel

import app.search.ui.SuggestedBrandUiModel

data class SuggestedBrandEmptyResultsUiModel(
    val index: Int,
    val brand: SuggestedBrandUiModel,
) : GridItem {

    override fun getId(): String = brand.id
    override fun getSpanCount(): Int = 1

}
