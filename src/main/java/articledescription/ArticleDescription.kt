package articledescription

import resources.ResourceProvider
import de.fenrorel.lounge.R

/**
 * The spoken description of an article row: the brand, the title, then the price after its label
 * (with the "from" prefix when the article's sizes have different prices) and the original price
 * after its label. Absent parts are left out.
 */
fun buildArticleDescription(
    brandName: String?,
    productTitle: String?,
    price: String?,
    hasDifferentPrices: Boolean,
    originalPrice: String?,
    resourceProvider: ResourceProvider
): String {
    val pricePrefix = if (hasDifferentPrices) resourceProvider.getString(R.string.price_prefix_from) + " " else ""
    return listOfNotNull(
        brandName,
        productTitle,
        price?.let { pricePrefix + resourceProvider.getString(R.string.pdp_accessibility_sale_price_label) + it },
        originalPrice?.let { resourceProvider.getString(R.string.pdp_accessibility_original_price_label) + it }
    ).joinToString(" ")
}
