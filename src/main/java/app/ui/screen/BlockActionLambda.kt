package app.ui.screen

import app.campaign.ArticlesCarouselUiModel
import app.campaign.BlockUiModel
import app.campaign.PriceFooterUiModel
import app.campaign.ThbBlockUiModel
import app.notification.OpenLinkEvent
import app.notification.PauseOrDisposeEvent
import app.notification.SeeAllRecommendedArticlesClicked
import app.notification.SwipeEvent
import app.notification.TopHighlightedBannerClickEvent

/**
 * The block renderer's no-argument callbacks; [kind] picks the event sent for [block]: 0 the
 * carousel's scroll, 1 its see-all, 2 its disposal, 3 the price footer's link, 4 the top
 * highlighted banner's click.
 */
class BlockActionLambda(
    private val onEvent: (Any?) -> Unit,
    private val block: BlockUiModel,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val carousel = block as ArticlesCarouselUiModel
                onEvent(SwipeEvent(carousel.carouselTopicId, carousel.properties.blockType))
            }
            1 -> {
                val carousel = block as ArticlesCarouselUiModel
                onEvent(SeeAllRecommendedArticlesClicked(carousel.properties.blockType, carousel.carouselTopicId, carousel.title))
            }
            2 -> onEvent(PauseOrDisposeEvent(block.properties.blockType))
            3 -> onEvent(OpenLinkEvent((block as PriceFooterUiModel).link))
            else -> onEvent(TopHighlightedBannerClickEvent(block as ThbBlockUiModel))
        }
    }
}
