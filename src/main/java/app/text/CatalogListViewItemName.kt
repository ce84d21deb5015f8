package app.text

import articledescription.buildArticleDescription
import resources.ResourceProvider

/**
 * The spoken description of a catalog list item: the brand, the item's name, the price (with the
 * "from" prefix when its sizes have different prices) and the price before.
 */
fun getCatalogListViewItemName(
    brand: String?,
    item: String?,
    itemPriceBefore: String?,
    isPriceDiffer: Boolean,
    itemPrice: String?,
    resourceProvider: ResourceProvider
): String = buildArticleDescription(brand, item, itemPrice, isPriceDiffer, itemPriceBefore, resourceProvider)
