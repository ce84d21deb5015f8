/*
 * Describes one e-commerce item for analytics events and flattens it into a params map keyed by
 * tracking parameter names. The map is computed once at construction from the constructor values.
 * Null fields are left out, and fields with a trackingValue contribute that value instead of
 * themselves. The isSustainable and isEarlyAccess flags are always present.
 */
package app.customer.sync

import de.fenrorel.lounge.tracking.ga.EventContext
import de.fenrorel.lounge.tracking.ga.ItemAvailability
import de.fenrorel.lounge.tracking.ga.ItemGender
import de.fenrorel.lounge.tracking.ga.ItemRecommendedSection

data class EcommerceItem(
    val id: String? = null,
    val name: String? = null,
    val promotionId: String? = null,
    val index: Int? = null,
    val variant: String? = null,
    val price: Double? = null,
    val quantity: Int? = null,
    val affiliation: String? = null,
    val coupon: String? = null,
    val discount: Double? = null,
    val brand: String? = null,
    val category: String? = null,
    val category2: String? = null,
    val category3: String? = null,
    val category4: String? = null,
    val category5: String? = null,
    val listId: String? = null,
    val listName: EventContext? = null,
    val locationId: String? = null,
    val gender: ItemGender? = null,
    val featureFlag: String? = null,
    val availability: ItemAvailability? = null,
    val sizeAvailability: String? = null,
    val isSustainable: Boolean = false,
    val isEarlyAccess: Boolean = false,
    val isPlusExclusive: Boolean? = null,
    val recommendedSize: String? = null,
    val recommendedSection: ItemRecommendedSection? = null,
    val deliveryDates: String? = null,
    val itemInfo: String? = null,
    val productStatus: String? = null
) {

    /**
     * Built eagerly in the initializer, so copy() yields a new instance with a freshly built map.
     * Because it is declared in the body, it takes no part in equals, hashCode or toString. For
     * example, EcommerceItem(id = "a1", price = 9.5) gives item_id=a1, price=9.5,
     * is_sustainable=false, early_access_item=false.
     */
    val params: Map<String, Any> = buildMap<String, Any> {
        // buildMap preserves insertion order, so parameters iterate in the order written here.
        // Every key below is distinct, so no put overwrites another.
        id?.let {
            put("item_id", it)
        }
        name?.let {
            put("item_name", it)
        }
        promotionId?.let {
            put("promotion_id", it)
        }
        index?.let {
            put("index", it)
        }
        variant?.let {
            put("item_variant", it)
        }
        price?.let {
            put("price", it)
        }
        quantity?.let {
            put("quantity", it)
        }
        affiliation?.let {
            put("affiliation", it)
        }
        coupon?.let {
            put("coupon", it)
        }
        discount?.let {
            put("discount", it)
        }
        brand?.let {
            put("item_brand", it)
        }
        category?.let {
            put("item_category", it)
        }
        category2?.let {
            put("item_category2", it)
        }
        category3?.let {
            put("item_category3", it)
        }
        category4?.let {
            put("item_category4", it)
        }
        category5?.let {
            put("item_category5", it)
        }
        listId?.let {
            put("item_list_id", it)
        }
        // Only trackingValue goes into the map, never the EventContext object itself. gender,
        // availability and recommendedSection follow the same rule.
        listName?.let {
            put("item_list_name", it.trackingValue)
        }
        locationId?.let {
            put("location_id", it)
        }
        gender?.let {
            put("product_gender", it.trackingValue)
        }
        featureFlag?.let {
            put("feature_flag", it)
        }
        availability?.let {
            put("item_availability", it.trackingValue)
        }
        sizeAvailability?.let {
            put("size_availability", it)
        }
        // These flags are non-null with false defaults, so they are written for every item. The
        // nullable isPlusExclusive is omitted when null instead.
        put("is_sustainable", isSustainable)
        put("early_access_item", isEarlyAccess)
        isPlusExclusive?.let {
            put("plus_exclusive", it)
        }
        // These keys differ from their property names, for example recommendedSize goes under
        // article_size_recommendation and recommendedSection under recommended.
        recommendedSize?.let { put("article_size_recommendation", it) }
        recommendedSection?.let { put("recommended", it.trackingValue) }
        deliveryDates?.let { put("product_delivery_dates", it) }
        itemInfo?.let { put("item_info", it) }
        productStatus?.let { put("product_status", it) }
    }
}
