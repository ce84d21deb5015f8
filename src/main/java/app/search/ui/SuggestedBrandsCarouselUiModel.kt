/*
 * Titled carousel of suggested brands, as wrapped by the suggested brands carousel list item.
 */
package app.search.ui

import kotlinx.collections.immutable.ImmutableList

data class SuggestedBrandsCarouselUiModel(val title: String, val brands: ImmutableList<SuggestedBrandUiModel>)
