package app.campaign

import app.collections.ArticleGroupCollection

/**
 * Data class equality delegates to the equality of items.
 */
data class UspBarUiModel(
    val items: ArticleGroupCollection,
)
