package search.event

import app.search.ui.SuggestedBrandUiModel

/**
 * visibleItems lists the suggested brands currently on screen, by position.
 */
data class SuggestedBrandsVisible(val visibleItems: Map<Int, SuggestedBrandUiModel>) : IdleTopBarState
