/*
 * Turns catalog article results into CatalogArticleViewModel rows. For each article it picks a
 * leading simple through PriceTextFormatter, formats its prices with CurrencyHelper, builds a
 * short label through LabelUtils, prefixes the first image with the configured path and flags
 * unisex wearables. The unisex string is read once from resources when the converter is built.
 */
package de.fenrorel.lounge.catalog.ui

import de.fenrorel.lounge.catalog.data.model.ArticleResult
import de.fenrorel.lounge.core.R
import de.fenrorel.lounge.data.AndroidResourceProvider
import de.fenrorel.lounge.data.converter.util.LabelUtils
import de.fenrorel.lounge.data.converter.util.PriceTextFormatter
import de.fenrorel.lounge.domain.config.AppRuntimeConfig
import de.fenrorel.lounge.ui.common.util.CurrencyHelper

internal class CatalogConverter(
    private val appRuntimeConfig: AppRuntimeConfig,
    private val currencyHelper: CurrencyHelper,
    private val priceTextFormatter: PriceTextFormatter,
    resourceProvider: AndroidResourceProvider
) {
    private val unisexMatcher: String = resourceProvider.getString(R.string.unisex_matcher)

    fun convert(element: List<ArticleResult>, isShortLabel: Boolean): List<CatalogArticleViewModel> =
        element.map { articleResult ->
            val newLeadingSimpleAnswer = priceTextFormatter.getLeadingSimple(articleResult.simples)
            // getLeadingSimple returns a pair whose first value says whether the sale price
            // differs and whose second is the leading simple, which may be null; in that case
            // every price below is null and salePriceInCents is 0.
            val leadingSimple = newLeadingSimpleAnswer.second
            val isSalePriceDiffer = newLeadingSimpleAnswer.first

            val originalPrice = leadingSimple
                ?.let { priceTextFormatter.getPrice(it.originalPrice, currencyHelper) }

            val salePrice = leadingSimple
                ?.let { priceTextFormatter.getPrice(it.salePrice, currencyHelper) }

            val salePriceInCents: Int = leadingSimple?.salePrice ?: 0

            // Built only when the simple has a base price whose price text parses as an Int; for
            // price "250", amount 100 and unit "g" the text is the formatted 250 followed by " /
            // 100 g".
            val basePrice = leadingSimple?.basePrice
                ?.let { basePrice ->
                    basePrice.price?.toIntOrNull()?.let { price ->
                        "${currencyHelper.getFormattedPriceAndCurrencySymbol(price)} / ${basePrice.amount} ${basePrice.unit}"
                    }
                }

            val shortArticleLabel = LabelUtils.getShortArticleLabel(articleResult.brand, articleResult.nameShop, articleResult.nameCategoryTag, articleResult.nameColor, isShortLabel)

            // Expects at least one image; an empty images collection throws here.
            val articleImagePath = "${appRuntimeConfig.articleImagePath}${articleResult.images[0]}"

            val brandName = articleResult.brand

            val sku = articleResult.sku

            val simples = articleResult.simples

            val stockStatus = articleResult.stockStatus

            val campaignIdentifier = articleResult.campaignIdentifier

            // True only when the first gender entry matches the unisex string, ignoring case, and
            // attributes report isWearable; a null gender or null attributes gives false, while an
            // empty gender list throws at first().
            val isUnisex = unisexMatcher.equals(articleResult.gender?.first(), ignoreCase = true) &&
                    articleResult.attributes?.isWearable == true

            CatalogArticleViewModel(
                sku = sku,
                articleImage = articleImagePath,
                articleName = shortArticleLabel,
                brandName = brandName,
                originalPrice = originalPrice,
                basePrice = basePrice,
                salePrice = salePrice,
                isSalePriceDiffer = isSalePriceDiffer,
                isUnisex = isUnisex,
                campaignIdentifier = campaignIdentifier,
                simples = simples,
                stockStatus = stockStatus,
                salePriceInCents = salePriceInCents
            )
        }
}
