/*
 * Builds analytics ecommerce items from catalog products for the product page's recommendation
 * lists. mapRecommendations walks a position-to-product map and passes each pair to
 * toTrackingItem. toTrackingItem fills every field from the product and looks up the list name in
 * the shared section-to-context table. toEcommerceItem reuses that result but swaps in a context
 * and list id given by the caller. The class keeps no state beyond its two injected collaborators,
 * so calls can come in any order.
 */
package app.pdp.tracking

import androidx.datastore.preferences.protobuf.x0_2
import app.checkout.webview.WebLinkRouter
import app.catalog.uimodel.Product
import app.customer.sync.EcommerceItem
import app.helpers.AppRepository
import de.fenrorel.lounge.loyalty.domain.model.LoyaltyBenefitType
import de.fenrorel.lounge.tracking.ga.EventContext
import de.fenrorel.lounge.tracking.ga.ItemRecommendedSection

class PdpItemMapper(
    private val priceFormatter: AppRepository,
    private val genderMapper: WebLinkRouter
) {
    companion object {
        /**
         * Lookup from recommendation section to list context; a section with no entry here gives a
         * null list name in toTrackingItem.
         */
        val sectionContextMap = mapOf<ItemRecommendedSection, EventContext?>(
            ItemRecommendedSection.COLOR to EventContext.COLOR_RECOMMENDATION,
            ItemRecommendedSection.CATEGORY to EventContext.CATEGORY_RECOMMENDATION,
            ItemRecommendedSection.ARTICLE to EventContext.ARTICLE_RECOMMENDATION,
            ItemRecommendedSection.SIMILAR_ARTICLES_RECOMMENDATION to EventContext.SIMILAR_ARTICLES_RECOMMENDATION,
        )
    }

    fun mapRecommendations(items: Map<Int, Product>, recommendedSection: ItemRecommendedSection): ArrayList<EcommerceItem> {
        // The list is sized to the map, and items come out in the map's iteration order, each with
        // its key as index; for example {0 to a, 3 to b} gives two items with index 0 and 3.
        val ecommerceItems = ArrayList<EcommerceItem>(items.size)
        items.forEach { (position, product) ->
            ecommerceItems.add(toTrackingItem(product, position, recommendedSection))
        }
        return ecommerceItems
    }

    fun toTrackingItem(product: Product, position: Int, section: ItemRecommendedSection?): EcommerceItem {
        // Divides by 100.0 to get a decimal amount, so 2599 becomes 25.99.
        val price = (product.getVariantCount() / 100.0)
        // Nullable sources stay null: no stock status gives no availability, and a null or
        // unmapped section gives no list name; an energy class named A gives the item info
        // energy_score_A.
        return EcommerceItem(
            id = product.sku,
            name = product.getColor(),
            affiliation = product.getArticleId(),
            brand = product.brandCode,
            gender = genderMapper.toItemGender(product.gender),
            discount = priceFormatter.discountAmount(product.getStockCount(), product.getVariantCount()),
            availability = product.stockStatus?.let { x0_2.u(it) },
            isSustainable = product.isOnSale(),
            index = position,
            price = price,
            listName = section?.let(sectionContextMap::get),
            variant = null,
            sizeAvailability = product.getSize(),
            recommendedSection = section,
            isEarlyAccess = LoyaltyBenefitType.isEarlyAccess(product.getPriceInfo()?.benefitType),
            itemInfo = product.energyLabelInfo?.energyEfficiencyClass?.let { "energy_score_" + it.name },
        )
    }

    /** A carousel's item: the product's tracking item under the carousel's context, its topic as the list id. */
    fun toEcommerceItem(product: Product, position: Int, context: EventContext?, listId: String?): EcommerceItem =
        toTrackingItem(product, position, null).copy(listName = context, listId = listId)
}
