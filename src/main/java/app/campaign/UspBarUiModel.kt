package app.campaign

import kotlinx.collections.immutable.ImmutableList as ArticleGroupCollection

/**
 * Data class equality delegates to the equality of items.
 */
data class UspBarUiModel(
    val items: ArticleGroupCollection<*>,
)
