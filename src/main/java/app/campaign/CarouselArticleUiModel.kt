/*
 * Wraps a catalog article for a carousel, taking its view type from articleType.
 */
package app.campaign

import app.catalog.uimodel.CatalogArticleUiModel

data class CarouselArticleUiModel(
        val catalogArticleUiModel: CatalogArticleUiModel,
        val articleType: Int
) : CampaignModel {
    override val type: Int
        get() = articleType

    /**
     * Read at call time, so stableId is already set despite being declared below.
     */
    override val id get() = stableId

    private val stableId: Long = catalogArticleUiModel.sku.hashCode().toLong()
}
