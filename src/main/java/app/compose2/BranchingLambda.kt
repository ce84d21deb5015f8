/*
 * Opens the product detail page for an article tapped in a recommended-articles carousel. The four
 * untyped fields carry the values that invoke needs, and kind picks which branch reads them. Only
 * kind 4 has a branch: it casts the input and fields, builds the navigation params from the
 * carousel item's article, and passes them to the receiver's repository. Any other kind throws
 * NoWhenBranchMatchedException.
 */
package app.compose2

import app.notification.RecommendedArticleClicked as CarouselItem
import de.fenrorel.lounge.article.domain.model.ArticleSource
import de.fenrorel.lounge.solnomex.data.CategoryTabIdentifierImpl
import de.fenrorel.lounge.solnomex.tracking.RecommendedArticlesCarouselTracker
import de.fenrorel.lounge.solnomex.ui.CategoryTabViewModel
import de.fenrorel.lounge.solnomex.ui.listener.RecommendedArticlesEventReceiver
import pdp.listeners.PdpFavouriteOwner as ArticleHost
import pdp.listeners.PdpNavigationMedia as ArticleFlag
import pdp.listeners.PdpNavigationParams as ArticleParams

/**
 * For kind 4, first must be a RecommendedArticlesEventReceiver, second a CarouselItem, third a
 * CategoryTabViewModel and fourth a RecommendationCarouselType, or the casts in invoke throw
 * ClassCastException.
 */
class BranchingLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val kind: Int
) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? {
        when (kind) {
            4 -> {
                // The same input is cast again to ArticleHost below, so it must be a fragment that
                // also implements that interface.
                val fragment = input as androidx.fragment.app.F_2
                val carouselItem = second as CarouselItem
                val article = carouselItem.article
                val tabTag = (third as CategoryTabViewModel).tabTag
                val receiver = first as RecommendedArticlesEventReceiver
                val host = fragment as ArticleHost
                val tabIdentification = receiver.tabIdentification
                val carouselType = fourth as RecommendedArticlesCarouselTracker.RecommendationCarouselType
                val imageUrl = article.getImage()?.url
                // This when covers the enum exhaustively, so adding a carousel type fails to
                // compile until it is mapped to a source here.
                val source = when (carouselType) {
                    RecommendedArticlesCarouselTracker.RecommendationCarouselType.BEST_DEALS -> ArticleSource.BEST_DEALS
                    RecommendedArticlesCarouselTracker.RecommendationCarouselType.POPULAR_NEAR_YOU -> ArticleSource.POPULAR_NEAR_YOU
                    RecommendedArticlesCarouselTracker.RecommendationCarouselType.SEMANTIC_ARTICLES -> ArticleSource.SEMANTIC_ARTICLES_CAROUSEL
                }
                // The gender comes from the current tab tag, and the cast requires the receiver's
                // tab identification to hold a CategoryTabIdentifierImpl.
                val gender = (tabIdentification.value as CategoryTabIdentifierImpl).parseGender(tabTag)
                val flag = article.getImage()
                // Without an image, both lists are empty.
                val articleFlag = if (flag != null) {
                    ArticleFlag(flag.url, flag.contentDescription)
                } else {
                    null
                }
                // Arguments are positional, so their order must match the constructor; each of the
                // two lists holds at most one entry.
                val params = ArticleParams(
                    article.sku,
                    article.articleName,
                    article.brandName,
                    listOfNotNull(imageUrl),
                    article.campaignIdentifier,
                    source,
                    article.salePrice,
                    article.originalPrice,
                    null,
                    null,
                    null,
                    null,
                    0,
                    null,
                    false,
                    false,
                    gender,
                    listOfNotNull(articleFlag),
                    carouselItem.carouselTopicId
                )
                receiver.articlesRepository.openPdp(host, params)
                // Unit is returned because the function type demands an Any? result.
                return Unit
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
