/*
 * Pairs a product's carousel position with its UI model and carousel parameters.
 */
package app.tracking3

import app.catalog.uimodel.Product

data class RecommendedArticleImpression(
    val index: Int,
    val uiModel: Product,
    val carouselParams: CarouselParams
)
