package pdp.listeners

import app.catalog.uimodel.Product
import app.parcel.sizes.PdpRecoItemUiModel
import de.fenrorel.lounge.article.domain.model.ArticleSource
import de.fenrorel.lounge.pdp.ui.PdpFragment

class PdpArticleClickListener(
    private val fragment: PdpFragment,
    private val mode: Int
) : Function2<Any?, Any?, Unit> {
    // mode 0 opens a similar article, any other mode reports a shown recommendation
    override fun invoke(p1: Any?, p2: Any?) {
        when (mode) {
            0 -> {
                // The casts only check argument types. A mismatch throws ClassCastException before
                // navigation.
                p1 as Int
                p2 as Product

                fragment.pdpNavigator.openPdp(
                    activity = fragment,
                    params = PdpNavigationParams(
                        sku = p2.sku,
                        color = p2.color,
                        brandName = p2.brandName,
                        publicIds = listOfNotNull(p2.currency),
                        campaignId = p2.articleId,
                        articleSource = ArticleSource.PDP_SIMILAR_ARTICLE_RECO,
                        salePriceText = p2.salePrice,
                        originalPriceText = p2.originalPrice,
                        images = listOfNotNull(
                            p2.image?.let { PdpNavigationMedia(url = it.url, altText = it.contentDescription) }
                        ),
                    ),
                )
            }
            else -> {
                p1 as Int
                p2 as Product
                // p2 must be both a Product and a PdpRecoItemUiModel. If either cast fails,
                // ClassCastException is thrown.
                p2 as PdpRecoItemUiModel
                fragment.onRecommendationShown(p2)
            }
        }
    }
}
