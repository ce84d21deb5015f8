/*
 * Holds one recommendation carousel's source, its items of unspecified type, a loading flag and
 * optional error text.
 */
package app.parcel.sizes

import kotlinx.collections.immutable.ImmutableList
import de.fenrorel.lounge.article.domain.model.ArticleSource

data class PdpRecoCarouselUiState(
    val type: ArticleSource,
    val items: ImmutableList<*>?,
    val isLoading: Boolean,
    val error: String?
)
