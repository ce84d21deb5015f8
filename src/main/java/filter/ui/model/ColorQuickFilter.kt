package filter.ui.model

import collection.ArticleGroupCollection

/**
 * Quick-filter model whose only state is the colorDataList collection.
 */
data class ColorQuickFilter(
    val colorDataList: ArticleGroupCollection
) : QuickFilterUiModel
