/*
 * Holds one group of article attributes; the element type is left open by the star projection.
 */
package minonia

import kotlinx.collections.immutable.ImmutableList

data class MinoNiaFitArticleAttributesUiModel(
    val attributes: ImmutableList<*>
)
