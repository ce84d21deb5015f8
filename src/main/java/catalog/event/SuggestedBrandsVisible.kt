package catalog.event

import app.search.ui.SuggestedBrandUiModel

/**
 * Holds only the brands reported visible, by position; equal maps give equal events.
 */
data class SuggestedBrandsVisible(val visibleItems: Map<Int, SuggestedBrandUiModel>) : ScreenEvent
