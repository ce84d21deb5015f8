/*
 * Immutable scroll snapshot: two scroll flags, the first visible index and the visible items,
 * compared field by field as a data class.
 */
package app.compose3

import app.campaign.CategoryItemUiModel
import kotlinx.collections.immutable.ImmutableList

data class CategoryTabScrollParams(
    val isScrolledToTop: Boolean,
    val isScrolledUp: Boolean,
    val firstVisibleIndex: Int,
    val visibleItems: ImmutableList<CategoryItemUiModel>
)
