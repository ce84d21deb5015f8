package pdp.listeners

import app.catalog.uimodel.Product
import app.parcel.sizes.PdpRecoItemUiModel
import de.fenrorel.lounge.article.domain.model.ArticleSource
import de.fenrorel.lounge.pdp.ui.PdpFragment

class PdpArticleClickListener(
    private val fragment: PdpFragment,
    private val mode: Int
) : Function2<Any?, Any?, Unit> {
    // mode 0 opens a similar article, any other mode a tapped recommendation (the page's RecommendationCallback click)
    override fun invoke(p1: Any?, p2: Any?) {
        when (mode) {
            0 -> {
                // The casts only check argument types (the carousel hands the article, then its
                // index). A mismatch throws ClassCastException before navigation.
                p1 as Product
                p2 as Int?

                fragment.pdpNavigator.openPdp(
                    host = fragment.requireActivity() as PdpFavouriteOwner,
                    params = PdpNavigationParams(
                        sku = p1.sku,
                        name = p1.getColor(),
                        brand = p1.brandName,
                        images = listOfNotNull(p1.getCurrency()),
                        campaignId = p1.getArticleId()!!,
                        articleSource = ArticleSource.PDP_SIMILAR_ARTICLE_RECO,
                        price = p1.salePrice,
                        priceOriginal = p1.originalPrice,
                        mediaList = listOfNotNull(
                            p1.getImage()?.let { PdpNavigationMedia(url = it.url, contentDescription = it.contentDescription) }
                        ),
                    ),
                )
            }
            else -> {
                p1 as Product
                p2 as Int?
                // p1 must be both a Product and a PdpRecoItemUiModel. If either cast fails,
                // ClassCastException is thrown.
                p1 as PdpRecoItemUiModel
                fragment.onRecommendationShown(p1)
            }
        }
    }
}
