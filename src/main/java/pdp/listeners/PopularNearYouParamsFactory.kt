/*
 * Builds navigation parameters for a popular-near-you article, fixing articleSource to
 * POPULAR_NEAR_YOU and leaving every field it does not pass at its default, such as
 * currentImagePosition 0 and both filter flags false.
 */
package pdp.listeners

import app.collections.CollectionHelpers
import de.fenrorel.lounge.article.domain.model.ArticleSource

object PopularNearYouParamsFactory {
    fun create(
        sku: String,
        name: String?,
        brand: String?,
        images: String?,
        campaignId: String,
        price: String?,
        priceOriginal: String?
    ): PdpNavigationParams {
        return PdpNavigationParams(
            sku = sku,
            name = name,
            brand = brand,
            images = CollectionHelpers.asList(images),
            campaignId = campaignId,
            articleSource = ArticleSource.POPULAR_NEAR_YOU,
            price = price,
            priceOriginal = priceOriginal
        )
    }
}
