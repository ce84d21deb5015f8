/*
 * Loads suggested brands for an empty constraint and turns any failure into null.
 */
package app.recentsearch

import app.search.ui.SuggestedBrandsCarouselUiModel

suspend fun NetworkManager.loadSuggestedBrandsCarousel(): SuggestedBrandsCarouselUiModel? = runCatching {
    suggestedBrandsRepository.getSuggestedBrands("")
}.getOrNull()
