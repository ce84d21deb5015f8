package filter.ui.model

import kotlinx.collections.immutable.ImmutableList as ArticleGroupCollection

/**
 * State holding the available sort options as a collection.
 */
data class SortingFilterUiState(
    val sortOptions: ArticleGroupCollection<*>
)
