/*
 * Carries a clicked suggested brand and its index.
 */
package search.event

import app.search.ui.SuggestedBrandUiModel

data class SuggestedBrandClick(val index: Int, val brand: SuggestedBrandUiModel) : IdleTopBarState
