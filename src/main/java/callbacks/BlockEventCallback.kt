/*
 * Turns a block's callback value into a listener event, with the event type chosen by id.
 */
package callbacks

import app.notification.RecommendedArticlesVisible
import app.notification.TopHighlightedBannerClickEvent
import app.campaign.ArticlesCarouselUiModel
import app.campaign.BlockUiModel
import app.campaign.ThbBlockUiModel
import kotlinx.collections.immutable.ImmutableList

// Reports a block event to the listener; id 0 reports visible carousel articles, any other id a banner click.
class BlockEventCallback(
  private val onEventListener: (Any) -> Unit,
  private val block: BlockUiModel,
  private val id: Int,
) : (Any) -> Unit {
  override fun invoke(value: Any) {
    when (id) {
      0 -> {
        // For id 0, value must be an ImmutableList and block an ArticlesCarouselUiModel. The event
        // type is taken from the block's properties.
        val visibleArticles = value as ImmutableList<*>
        val carousel = block as ArticlesCarouselUiModel
        val event = RecommendedArticlesVisible(carousel.carouselTopicId, visibleArticles, type = block.properties.blockType)
        onEventListener(event)
      }
      else -> {
        // The value is ignored here, and block must be a ThbBlockUiModel.
        onEventListener(TopHighlightedBannerClickEvent(block as ThbBlockUiModel))
      }
    }
  }
}
