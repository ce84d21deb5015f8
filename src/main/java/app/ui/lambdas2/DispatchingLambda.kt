/*
 * Turns a tapped carousel article into a click event: invoke casts its arguments, receiver and
 * payload, builds the event from the block's topic id and type plus the position and article, and
 * passes it to the receiver callback. Only kind 13 is handled; others throw
 * NoWhenBranchMatchedException.
 */
package app.ui.lambdas2

import androidx.compose.runtime.Composer
import app.campaign.ArticlesCarouselUiModel as ArticlesBlockUiModel
import app.catalog.uimodel.CatalogArticleUiModel as CatalogArticle
import app.catalog.uimodel.Product as ArticleItem
import app.notification.RecommendedArticleClicked as ArticleClickedEvent

// Two-argument function that runs one of several lambda bodies, selected by kind.
@Suppress("UNCHECKED_CAST")
class DispatchingLambda(
    @JvmField val receiver: Any?,
    @JvmField val kind: Int,
    @JvmField val payload: Any?,
) : Function2<Any?, Any?, Any?> {

    // The third argument is ignored.
    constructor(receiver: Any?, payload: Any?, unused: Int, kind: Int) : this(receiver, kind, payload)

    /**
     * Any argument or field of the wrong type throws ClassCastException before the callback runs.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        13 -> run {
            // The first argument becomes the event's position.
            val prevRemovedIndexesCount = p1 as Int
            val article = p2 as ArticleItem
            val onAction = receiver as (ArticleClickedEvent) -> Unit
            val blockUi = payload as ArticlesBlockUiModel
            onAction(
                ArticleClickedEvent(
                    carouselTopicId = blockUi.carouselTopicId,
                    position = prevRemovedIndexesCount,
                    article = article as CatalogArticle,
                    type = blockUi.properties.blockType,
                ),
            )
            Unit
        }
        else -> throw NoWhenBranchMatchedException()
    }
}
