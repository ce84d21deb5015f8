/*
 * Event reporting which products were shown in a list, with screen defaulting to "app.screen.pdp"
 * and list to "reco". The secondary constructor maps each ArticleImpression to one
 * ProductTrackingModel in a new ArrayList, keeping their order and count. It leaves screen, list
 * and additionalData at their defaults.
 */
package app.tracking5

import app.list.ArticleImpression

data class GtmProductImpressionEvent(
    val screen: String = "app.screen.pdp",
    val list: String = "reco",
    val currencyCode: String,
    val products: ArrayList<ProductTrackingModel>,
    val additionalData: Map<*, *> = emptyMap<Any, Any>()
) : GtmEvent() {

    /** The impressions of a list's articles (the product page's recommendations), one product each. */
    constructor(impressions: List<ArticleImpression>, currencyCode: String) : this(
        currencyCode = currencyCode,
        products = impressions.mapTo(ArrayList()) {
            // salePrice becomes price, brandName becomes brand and source becomes recoSource;
            // variant is always null here.
            ProductTrackingModel(
                name = it.name, sku = it.sku, price = it.salePrice, suggestedPrice = it.suggestedPrice,
                category = it.category, brand = it.brandName, brandCode = it.brandCode, variant = null,
                campaignId = it.campaignId, gender = it.gender, recoSource = it.source, stockStatus = it.stockStatus,
                isEarlyAccess = it.isEarlyAccess, isSustainable = it.isSustainable,
                isCrossCampaignFilter = it.isCrossCampaignFilter, isCrossBrandFilter = it.isCrossBrandFilter,
                hasTestMedia = it.hasTestMedia, isFromTopPicks = it.isFromTopPicks
            )
        }
    )
}
