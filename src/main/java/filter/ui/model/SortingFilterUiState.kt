package filter.ui.model

import collections.ArticleGroupCollection

/**
 * State holding the available sort options as a collection.
 */
data class SortingFilterUiState(
    val sortOptions: ArticleGroupCollection
)
