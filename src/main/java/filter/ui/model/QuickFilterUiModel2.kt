/*
 * Holds a result count, which has a fixed default, and an immutable, untyped list of filters.
 */
package filter.ui.model

import kotlinx.collections.immutable.ImmutableList

data class QuickFilterUiModel(
    val resultsCount: Int = 1237,
    val filters: ImmutableList<*>
)
