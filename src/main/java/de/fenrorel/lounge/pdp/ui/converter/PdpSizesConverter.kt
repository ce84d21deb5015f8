/*
 * Builds size entries for a product by pairing each size from the article data with the stock
 * response at the same index. The two lists must be the same length, or convert throws. A pair
 * whose stock lacks a simple SKU is reported to the watchdog and dropped, so the result can be
 * shorter than the input.
 */
package de.fenrorel.lounge.pdp.ui.converter

import de.fenrorel.lounge.catalog.data.model.ArticleSimple
import de.fenrorel.lounge.core.R
import de.fenrorel.lounge.data.AndroidResourceProvider
import de.fenrorel.lounge.pdp.data.model.SimpleStockResponse
import de.fenrorel.lounge.pdp.ui.model.PdpSimpleViewModel
import de.fenrorel.lounge.tracing.Watchdog
import de.fenrorel.lounge.ui.common.util.CurrencyHelper

class PdpSizesConverter(
    private val resourceProvider: AndroidResourceProvider,
    private val currencyHelper: CurrencyHelper,
    private val watchdog: Watchdog
) {

    fun convert(pdpSizesList: List<SimpleStockResponse>, sizesList: List<ArticleSimple>): List<PdpSimpleViewModel> {
        if (pdpSizesList.size != sizesList.size) {
            throw IllegalArgumentException("Stock and sizes list don't match.")
        }
        var index = 0
        val validSizesList = mutableListOf<PdpSimpleViewModel>()

        // index advances with each size so that both lists are read in step; for example, sizes
        // [S, M] pair with stock entries 0 and 1.
        for (entry in sizesList) {
            val sizeModel = convertAndCombine(entry, pdpSizesList[index++])
            if (sizeModel != null) {
                validSizesList.add(sizeModel)
            }
        }

        return validSizesList
    }

    private fun convertAndCombine(size: ArticleSimple, sizeStock: SimpleStockResponse): PdpSimpleViewModel? {
        val simpleSku = sizeStock.simpleSku
        if (simpleSku == null) {
            watchdog.sendError("Simple received without a simple SKU", mapOf("sku" to size.sku))
            return null
        }

        return PdpSimpleViewModel().apply {
            this.simpleSku = simpleSku
            // A filter value equal to the one-size matcher, ignoring case, is shown with the
            // one-size display text instead.
            this.name = if (size.filterValue.equals(
                    resourceProvider.getString(R.string.one_size_matcher),
                    ignoreCase = true
                    )
            ) {
                resourceProvider.getString(R.string.pdp_one_size)
            } else {
                size.filterValue
            }
            // The stock response's enum has the same constants as the view model's.
            this.stockStatus = sizeStock.stockStatus?.let { de.fenrorel.lounge.catalog.data.model.StockStatus.valueOf(it.name) }
            this.availableQuantity = sizeStock.quantity
            val basePrice = size.basePrice
            if (basePrice != null) {
                // The base price is set only when its price text parses as an integer, in the form
                // "<price> / <amount> <unit>".
                val pricePerQuantity = basePrice.price?.toIntOrNull()
                if (pricePerQuantity != null) {
                    val price = currencyHelper.getFormattedPriceAndCurrencySymbol(pricePerQuantity)
                    this.basePrice = "$price / ${basePrice.amount} ${basePrice.unit}"
                }
            }
            this.salePrice = currencyHelper.getFormattedPriceAndCurrencySymbol(size.salePrice)
            this.originalPrice = currencyHelper.getFormattedPriceAndCurrencySymbol(size.originalPrice)
        }
    }
}
