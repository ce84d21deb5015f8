package app.search.ui

import gj.b_2

/**
 * A titled group of suggested brands shown together in one carousel.
 */
data class SuggestedBrandsCarouselUiModel(val title: String, val brands: b_2)
