/*
 * Turns recommended articles into item view models for a product page, keeping the input order.
 * Each item takes its prices from the article's leading simple. Its image URL is the configured
 * image path followed by the article's first image, and it also carries its 1-based position in
 * the list.
 */
package de.fenrorel.lounge.pdp.ui.converter

import de.fenrorel.lounge.catalog.data.model.ArticleResult
import de.fenrorel.lounge.data.converter.util.LabelUtils
import de.fenrorel.lounge.data.converter.util.PriceTextFormatter
import de.fenrorel.lounge.domain.config.AppRuntimeConfig
import de.fenrorel.lounge.pdp.ui.model.PdpRecoItemViewModel
import de.fenrorel.lounge.tracking.RecoType
import de.fenrorel.lounge.ui.common.util.CurrencyHelper
import de.fenrorel.lounge.util.ErrorLogger

class PdpRecoConverter(
    private val appRuntimeConfig: AppRuntimeConfig,
    private val currencyHelper: CurrencyHelper,
    private val priceTextFormatter: PriceTextFormatter
) {

    fun convert(elements: List<ArticleResult>, recoType: RecoType): List<PdpRecoItemViewModel> {
        val pdpRecoItemViewModelList = arrayListOf<PdpRecoItemViewModel>()
        elements.forEach {
            val leadingSimple = priceTextFormatter.getLeadingSimple(it.simples)
            // Every article must have a leading simple and at least one image, or this conversion
            // throws.
            val simple = leadingSimple.second!!
            var basePrice: String? = null
            if (simple.basePrice != null && simple.basePrice.price != null) {
                // A base price text that is not an integer is logged, and the item gets no base
                // price instead of failing the whole list.
                try {
                    val price = simple.basePrice.price!!.toInt()
                    val formattedPrice = currencyHelper.getFormattedPriceAndCurrencySymbol(price)
                    basePrice =
                        String.format("%s / %s %s", formattedPrice, simple.basePrice.amount, simple.basePrice.unit)
                } catch (exception: NumberFormatException) {
                    ErrorLogger.logError(exception)
                }
            }
            // The position is indexOf plus one, so the first article is 1. The short label always
            // asks for the brand name to be appended.
            val pdpRecoItemViewModel = PdpRecoItemViewModel(
                it.sku,
                it.campaignIdentifier,
                appRuntimeConfig.articleImagePath + it.images[0],
                LabelUtils.getShortArticleLabel(it.brand, it.nameShop, it.nameCategoryTag, it.nameColor, true),
                it.brand,
                it.gender?.get(0),
                it.brandCode,
                it.nameCategoryTag,
                simple.originalPrice,
                simple.salePrice,
                priceTextFormatter.getPrice(simple.originalPrice, currencyHelper),
                basePrice,
                priceTextFormatter.getPrice(simple.salePrice, currencyHelper),
                leadingSimple.first,
                it.stockStatus,
                elements.indexOf(it) + 1,
                it.recoTrackingParam,
                recoType
            )
            pdpRecoItemViewModelList.add(pdpRecoItemViewModel)
        }
        return pdpRecoItemViewModelList
    }
}
