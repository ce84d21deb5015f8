/*
 * Fills the header of a product view model from the product's leading simple: title, upper-case
 * brand, short label and prices. The pair's view model is changed in place and returned. When
 * there is no leading simple, none of these fields are set. Prices come from the simple's original
 * and sale values through the shared formatter and currency helper.
 */
package de.fenrorel.lounge.pdp.ui.converter

import de.fenrorel.lounge.data.Converter
import de.fenrorel.lounge.data.converter.util.LabelUtils
import de.fenrorel.lounge.data.converter.util.PriceTextFormatter
import de.fenrorel.lounge.pdp.domain.model.PdpDomainModel
import de.fenrorel.lounge.pdp.ui.model.PdpViewModel
import de.fenrorel.lounge.ui.common.util.CurrencyHelper
import java.util.Locale

class PdpHeaderConverter(
    private val currencyHelper: CurrencyHelper,
    private val priceTextFormatter: PriceTextFormatter
) : Converter<Pair<PdpDomainModel, PdpViewModel>, PdpViewModel>() {

    override fun convert(element: Pair<PdpDomainModel, PdpViewModel>): PdpViewModel {
        val pdpDomainModel = element.first
        val pdpViewModel = element.second
        // Both labels get null in the first slot, where PdpViewConverter passes the brand name.
        val shortArticleLabel = LabelUtils.getShortArticleLabel(
            null,
            pdpDomainModel.shopName,
            pdpDomainModel.categoryName,
            pdpDomainModel.colorName,
            pdpDomainModel.appendBrandname
        )
        val articleLabel = LabelUtils.getArticleLabel(
            null,
            pdpDomainModel.shopName,
            pdpDomainModel.categoryName,
            pdpDomainModel.colorName,
            pdpDomainModel.appendBrandname
        )
        // The pair tells whether more simples exist and gives the simple whose price leads. The
        // flag becomes showFromPricePrefix below.
        val (hasMoreSimples, simple) = priceTextFormatter.getLeadingSimple(
            pdpDomainModel.simples
        )
        val brandName = pdpDomainModel.brandName
        val brand = if (brandName == null) {
            null
        } else {
            // Locale.US keeps upper-casing the same whatever the device language, for example
            // under Turkish dotted-i rules.
            brandName.uppercase(Locale.US)
        }
        if (simple != null) {
            pdpViewModel.title = articleLabel
            pdpViewModel.brand = brand
            pdpViewModel.label = shortArticleLabel
            pdpViewModel.originalPrice = priceTextFormatter.getPrice(simple.originalPrice, currencyHelper)
            pdpViewModel.salePrice = priceTextFormatter.getPrice(simple.salePrice, currencyHelper)
            pdpViewModel.originalPriceInCents = simple.originalPrice
            pdpViewModel.showFromPricePrefix = hasMoreSimples
            pdpViewModel.salePriceInCents = simple.salePrice
            // The discount is original minus sale, for example 5999 − 3999 = 2000.
            pdpViewModel.discountInCents = simple.originalPrice - simple.salePrice
            val basePrice = simple.basePrice
            if (basePrice != null) {
                // The base price is set only when its price text parses as an integer. Otherwise
                // the field keeps its earlier value.
                val pricePerQuantity = basePrice.price?.toIntOrNull()
                if (pricePerQuantity != null) {
                    val price = currencyHelper.getFormattedPriceAndCurrencySymbol(pricePerQuantity)
                    pdpViewModel.basePrice = "$price / ${basePrice.amount} ${basePrice.unit}"
                }
            }
        }
        return pdpViewModel
    }
}
