package filter.ui.model

import collections.ArticleGroupCollection

/**
 * Result count and filter groups; resultsCount falls back to a fixed default.
 */
data class QuickFilterUiModel(
    val resultsCount: Int = 1237,
    val filters: ArticleGroupCollection
)
