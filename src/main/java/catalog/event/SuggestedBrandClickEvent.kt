/*
 * ScreenEvent pairing a position index with a suggested brand model, compared by value.
 */
package catalog.event

import app.search.ui.SuggestedBrandUiModel

data class SuggestedBrandClickEvent(val index: Int, val brand: SuggestedBrandUiModel) : ScreenEvent
