package filter.ui.model

import kotlinx.collections.immutable.ImmutableList as ArticleGroupCollection

/**
 * Quick-filter model whose only state is the colorDataList collection.
 */
data class ColorQuickFilter(
    val colorDataList: ArticleGroupCollection<*>
) : QuickFilter
