/*
 * Fills the title, brand and price fields of a product detail UI model from loaded product
 * details. The untyped convert entry point casts its input and forwards to toDetails. toDetails
 * formats the original and sale prices and joins shop, category and color names into a title. It
 * returns a copy of the incoming model with those values, plus spoken price and media descriptions
 * built from resource strings.
 */
package app.article.ui

import app.helpers.AppRepository
import app.parcel.sizes.PdpUiModel
import app.pdp.experiments.ProductDetails
import app.resources2.ResourceText
import app.security.UiHelpers
import de.fenrorel.lounge.util.data.Converter

class ArticleDetailConverter(
    private val priceFormatter: AppRepository,
    private val numberFormatter: AppRepository,
    private val resourceProvider: ResourceText
) : Converter<Pair<ProductDetails, PdpUiModel>, PdpUiModel>() {

    /**
     * The cast only checks that the value is a Pair; the element types are erased, so a pair with
     * other contents fails later, when its fields are read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun convert(value: Any): Any = toDetails(value as Pair<ProductDetails, PdpUiModel>)

    fun toDetails(element: Pair<ProductDetails, PdpUiModel>): PdpUiModel {
        val (details, pdp) = element
        val article = details.article

        val shopName = article.shopName
        val categoryName = article.categoryName
        val colorName = article.colorName
        val shopNamePlaceholder = UiHelpers.joinTexts(
            null,
            shopName,
            categoryName,
            colorName,
            forceFallback = true,
            preferFirst = false
        )
        val brandName = article.brandName

        // Prices are formatted with numberFormatter as receiver and priceFormatter passed in; the
        // cent amounts set below stay unformatted.
        val priceWithoutDiscount = numberFormatter.formatPriceOrEmpty(
            article.originalPrice,
            priceFormatter
        )
        val priceWithDiscount = numberFormatter.formatPriceOrEmpty(article.salePrice, priceFormatter)
        // Only the listed fields change, and all others keep the values of the passed-in model.
        // The discount is original minus sale, so 5000 and 3500 cents give 1500. Each price
        // description is the label text directly followed by the formatted price, then a space and
        // the currency text.
        val accessibility = pdp.copy(
            title = shopNamePlaceholder,
            brand = brandName,
            originalPrice = priceWithoutDiscount,
            salePrice = priceWithDiscount,
            discountInCents = article.originalPrice - article.salePrice,
            salePriceInCents = article.salePrice,
            originalPriceInCents = article.originalPrice,
            salePriceContentDescription = "${resourceProvider.getString(R.string.pdp_accessibility_sale_price_label)}$priceWithDiscount ${resourceProvider.getString(
                R.string.common_currency
            )}",
            originalPriceContentDescription = "${resourceProvider.getString(R.string.pdp_accessibility_original_price_label)}$priceWithoutDiscount ${resourceProvider.getString(
                R.string.common_currency
            )}",
            mediaContentDescription = "$brandName $shopNamePlaceholder",
        )

        return accessibility
    }
}
