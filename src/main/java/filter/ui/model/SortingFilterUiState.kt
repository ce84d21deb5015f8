/*
 * Holds the sorting options as an immutable list of unspecified element type.
 */
package filter.ui.model

import kotlinx.collections.immutable.ImmutableList

data class SortingFilterUiState(
    val sortOptions: ImmutableList<*>
)
