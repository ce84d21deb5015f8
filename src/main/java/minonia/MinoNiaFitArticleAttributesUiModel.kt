package minonia

import kotlinx.collections.immutable.ImmutableList as ArticleGroupCollection

/**
 * Wraps the attribute collection in its own type so the fit screen can hold it as one value.
 */
data class MinoNiaFitArticleAttributesUiModel(
    val attributes: ArticleGroupCollection<*>
)
