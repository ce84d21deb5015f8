package app.compose2

import carousel.CarouselItem
import de.fenrorel.lounge.article.domain.model.ArticleSource
import de.fenrorel.lounge.solnomex.data.CategoryTabIdentifierImpl
import de.fenrorel.lounge.solnomex.tracking.RecommendedArticlesCarouselTracker
import de.fenrorel.lounge.solnomex.ui.CategoryTabViewModel
import de.fenrorel.lounge.solnomex.ui.listener.RecommendedArticlesEventReceiver
import listutil.Lists
import navigation.ArticleFlag
import navigation.ArticleHost
import navigation.ArticleParams

/**
 * One function class whose behaviour is chosen by kind. The types of first through fourth depend
 * on kind, and every branch casts them, so a mismatched construction fails only when invoke runs.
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
                val fragment = input as androidx.fragment.app.F_2
                val carouselItem = second as CarouselItem
                val article = carouselItem.article
                val tabTag = (third as CategoryTabViewModel).tabTag
                val receiver = first as RecommendedArticlesEventReceiver
                val host = fragment as ArticleHost
                val tabIdentification = receiver.tabIdentification
                val carouselType = fourth as RecommendedArticlesCarouselTracker.RecommendationCarouselType
                val imageUrl = article.imageUrl()
                // This must list every carousel type. A new type fails to compile until it is
                // mapped here.
                val source = when (carouselType) {
                    RecommendedArticlesCarouselTracker.RecommendationCarouselType.BEST_DEALS -> ArticleSource.BEST_DEALS
                    RecommendedArticlesCarouselTracker.RecommendationCarouselType.POPULAR_NEAR_YOU -> ArticleSource.POPULAR_NEAR_YOU
                    RecommendedArticlesCarouselTracker.RecommendationCarouselType.SEMANTIC_ARTICLES -> ArticleSource.SEMANTIC_ARTICLES_CAROUSEL
                }
                val gender = (tabIdentification.identifier as CategoryTabIdentifierImpl).genderForTab(tabTag)
                val flag = article.flag()
                // Without a flag, null is what gets wrapped into the list.
                val articleFlag = if (flag != null) {
                    ArticleFlag(flag.key, flag.value)
                } else {
                    null
                }
                val params = ArticleParams(
                    article.sku,
                    article.brand,
                    article.name,
                    Lists.wrap(imageUrl),
                    article.campaignId,
                    source,
                    article.label,
                    article.details,
                    null,
                    null,
                    null,
                    null,
                    0,
                    null,
                    false,
                    false,
                    gender,
                    Lists.wrap(articleFlag),
                    carouselItem.trackingId,
                    63488
                )
                receiver.navigator.openArticle(host, params)
                return Unit
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
