/*
 * Sends product detail screen tracking to the tracking bus and builds the product payload for it.
 * A screen view goes out as an Adjust screen view, then a Gtm screen view whose data holds the
 * campaign levels, the last-seen flag and the given ecommerce map, then an optional Accengage
 * view. buildProductEcommerceMap returns a "detail" map holding one product, of the type
 * trackScreenView takes as its ecommerce argument. Most other methods send one fixed GtmEvent each
 * for the PDP screen. Two helpers search a category tree recursively for a category's name or its
 * parent's name; the class keeps no state besides the bus, so calls need no order.
 */
package de.fenrorel.lounge.pdp.tracking

import de.fenrorel.lounge.catalog.data.model.Categories
import de.fenrorel.lounge.catalog.data.model.StockStatus
import de.fenrorel.lounge.tracking.RecoType
import de.fenrorel.lounge.tracking.TrackingBus
import de.fenrorel.lounge.tracking.TrackingDefinitions.Event
import de.fenrorel.lounge.tracking.TrackingDefinitions.ScreenView
import de.fenrorel.lounge.tracking.accengage.AccengagePdpViewEvent
import de.fenrorel.lounge.tracking.adjust.AdjustScreenView
import de.fenrorel.lounge.tracking.gtm.GtmEvent
import de.fenrorel.lounge.tracking.gtm.GtmScreenView
import de.fenrorel.lounge.tracking.util.TrackingUtils

class PdpTracker(private val trackingBus: TrackingBus) {
    fun trackScreenView(
        campaignId: String,
        campaignName: String,
        campaignLevel2: String?,
        campaignLevel3: String?,
        accengageId: String?,
        accengageName: String?,
        isLastSeenArticle: Boolean,
        ecommerceMap: Map<String, Any?>
    ) {
        // The last-seen flag is sent as the string "1" or "0", not a boolean; dimension54 below
        // uses the same encoding.
        val gtmScreenData = mapOf<String, Any?>(
            "productCampaign" to campaignId,
            "campaign_level_1" to campaignName,
            "campaign_level_2" to campaignLevel2,
            "campaign_level_3" to campaignLevel3,
            "last_seen_article" to if (isLastSeenArticle) "1" else "0",
            "ecommerce" to ecommerceMap
        )
        // Sends go out in a fixed order: Adjust first, then Gtm, then Accengage when it applies.
        trackingBus.trackEvent(AdjustScreenView(ScreenView.Pdp))
        // Absent campaign levels go on as null values, as the data layer takes them.
        @Suppress("UNCHECKED_CAST")
        trackingBus.trackEvent(GtmScreenView(ScreenView.Pdp, gtmScreenData as Map<String, Any>))

        // The Accengage view is sent only when both id and name are present; if either is missing
        // it is skipped with no other signal.
        if (accengageId != null && accengageName != null) {
            trackingBus.trackEvent(AccengagePdpViewEvent(accengageId, accengageName))
        }
    }

    fun buildProductEcommerceMap(
        name: String,
        sku: String,
        originalPriceInCents: Int,
        salePriceInCents: Int,
        brand: String?,
        category: String?,
        variant: String?,
        gender: String?,
        brandCode: String?,
        campaignId: String,
        status: StockStatus?,
        campaignName: String,
        campaignLevel2: String?,
        campaignLevel3: String?,
        recoType: RecoType,
        fullImagePosition: String?,
        isLastSeenArticle: Boolean
    ): Map<String, Any?> {

        // The list name is built from the campaign name plus the optional level names and ends up
        // under actionField.list.
        val listName = TrackingUtils.combineAndFormat(campaignName, campaignLevel2, campaignLevel3)
        // Maps the reco type to a dimension5 code; for example MY_LOUNGE gives "3" and any
        // unlisted type gives "0", whereas PdpSuggestionTracker leaves the key out for unlisted
        // types.
        val dimension5 = when (recoType) {
            RecoType.PDP -> "1"
            RecoType.MY_LOUNGE -> "3"
            RecoType.PDP_COLOR -> "browseColor"
            RecoType.PDP_CATEGORY -> "browseCategory"
            else -> "0"
        }

        // Nullable arguments stay as null entries rather than being dropped; status goes in as the
        // StockStatus value itself, or null, not as its name.
        val productMap: Map<String, Any?> = mapOf(
            "name" to name,
            "id" to sku,
            "dimension69" to TrackingUtils.getFormattedPriceFromCents(originalPriceInCents),
            "price" to TrackingUtils.getFormattedPriceFromCents(salePriceInCents),
            "brand" to brand,
            "category" to category,
            "variant" to variant,
            "dimension1" to "N/A",
            "dimension2" to gender,
            "dimension3" to brandCode,
            "dimension4" to campaignId,
            "dimension57" to status,
            "dimension74" to fullImagePosition,
            "dimension54" to if (isLastSeenArticle) "1" else "0",
            "dimension5" to dimension5

        )

        // Wrapped as "detail" with a single-element products list, so one call describes exactly
        // one product.
        return mapOf(
            "detail" to mapOf(
                "actionField" to mapOf("list" to listName),
                "products" to listOf(productMap)
            )
        )
    }

    /**
     * This and the event methods after it each send one GtmEvent for the PDP screen with null
     * additional data; they differ only in the Event constant.
     */
    fun trackFullscreenClickEvent() {
        trackingBus.trackEvent(
            GtmEvent(
                event = Event.Fullscreen_Click,
                screen = ScreenView.Pdp,
                additionalData = null
            )
        )
    }

    fun trackFullscreenSwipeEvent() {
        trackingBus.trackEvent(
            GtmEvent(
                event = Event.Fullscreen_Swipe,
                screen = ScreenView.Pdp,
                additionalData = null
            )
        )
    }

    fun trackFullscreenCloseEvent() {
        trackingBus.trackEvent(
            GtmEvent(
                event = Event.Fullscreen_Close,
                screen = ScreenView.Pdp,
                additionalData = null
            )
        )
    }

    fun trackImageSwipeEvent() {
        trackingBus.trackEvent(
            GtmEvent(
                event = Event.Image_Swipe,
                screen = ScreenView.Pdp,
                additionalData = null
            )
        )
    }

    fun trackProductDetailClickEventCollapse() {
        trackingBus.trackEvent(
            GtmEvent(
                event = Event.Details_Click_Collapse,
                screen = ScreenView.Pdp,
                additionalData = null
            )
        )
    }

    fun trackProductDetailClickEventExpand() {
        trackingBus.trackEvent(
            GtmEvent(
                event = Event.Details_Click_Expand,
                screen = ScreenView.Pdp,
                additionalData = null
            )
        )
    }

    fun trackProductDeliveryClickEventCollapse() {
        trackingBus.trackEvent(
            GtmEvent(
                event = Event.Delivery_Click_Collapse,
                screen = ScreenView.Pdp,
                additionalData = null
            )
        )
    }

    fun trackProductDeliveryClickEventExpand() {
        trackingBus.trackEvent(
            GtmEvent(
                event = Event.Delivery_Click_Expand,
                screen = ScreenView.Pdp,
                additionalData = null
            )
        )
    }

    fun trackSizeSelectedEvent() {
        trackingBus.trackEvent(
            GtmEvent(
                event = Event.Size_Selected,
                screen = ScreenView.Pdp,
                additionalData = null
            )
        )
    }

    fun trackQuantityIncreasedEvent() {
        trackingBus.trackEvent(
            GtmEvent(
                event = Event.Quantity_Increased,
                screen = ScreenView.Pdp,
                additionalData = null
            )
        )
    }

    fun trackQuantityDecreasedEvent() {
        trackingBus.trackEvent(
            GtmEvent(
                event = Event.Quantity_Decreased,
                screen = ScreenView.Pdp,
                additionalData = null
            )
        )
    }

    fun trackColorClickEvent() {
        trackingBus.trackEvent(
            GtmEvent(
                event = Event.Color_Selector_Click,
                screen = ScreenView.Pdp,
                additionalData = null
            )
        )
    }

    fun trackOneSizeStockStatusShownEvent() {
        trackingBus.trackEvent(
            GtmEvent(
                event = Event.Pdp_StockLeft_OneSize_Shown,
                screen = ScreenView.Pdp,
                additionalData = null
            )
        )
    }

    fun trackManySizeStockStatusShownEvent() {
        trackingBus.trackEvent(
            GtmEvent(
                event = Event.Pdp_StockLeft_ManySize_Shown,
                screen = ScreenView.Pdp,
                additionalData = null
            )
        )
    }

    /**
     * No additionalData argument is passed here, so GtmEvent's default for that parameter applies
     * instead of the explicit null used above.
     */
    fun trackBrandClickEvent() {
        trackingBus.trackEvent(
            GtmEvent(
                event = Event.Pdp_Brand_Click,
                screen = ScreenView.Pdp
            )
        )
    }

    /**
     * Return the name of the category matching [categoryResponseId] in the category tree [categories].
     * A match on the current level is returned at once; otherwise the first result found in the children is returned.
     */
    fun getChildCategory(categoryResponseId: String?, categories: List<Categories>?): String? {
        // Stays null when the id or the list is null, or when no category in the tree matches; an
        // empty list yields null too.
        var searchResult: String? = null

        if (categoryResponseId != null && categories != null) {
            val childCategories = categories
                .flatMap { category ->
                    if (categoryResponseId == category.id) {
                        // flatMap is inline, so this return leaves getChildCategory itself with
                        // the matching name and skips the remaining siblings at this level.
                        return category.name
                    } else {
                        // A subtree is searched only when its children list is non-empty. A hit is
                        // wrapped in a one-element list so flatMap collects hits across siblings,
                        // while misses add nothing.
                        return@flatMap category.categories?.takeUnless { it.isEmpty() }
                            ?.let { getChildCategory(categoryResponseId, category.categories) }
                            ?.let { listOf(it) }
                            ?: emptyList()
                    }
                }

            // Example: in [A(id "1", children [B(id "2")]), C(id "3")], searching "2" finds no
            // match at A, recursion into [B] returns B's name, and C adds nothing, so the first
            // hit is B's name.
            searchResult = childCategories.firstOrNull()
        }

        return searchResult
    }

    /**
     * Return the name of the parent of the category matching [categoryResponseId] in the category tree [categories].
     * If there are several results, return the first.
     */
    fun getParentCategory(categoryResponseId: String?, categories: List<Categories>?): String? {
        // Seeds the parent with the first top-level entry, so a top-level match reports that
        // entry's name; for example, searching "3" in [A, C] returns A's name.
        return getParentCategory(categoryResponseId, categories, parentCategory = categories?.firstOrNull())
    }

    /**
     * parentCategory is the category whose children are being scanned; each recursive call passes
     * the current category as the parent of its own children.
     */
    private fun getParentCategory(
        categoryResponseId: String?,
        categories: List<Categories>?,
        parentCategory: Categories?
    ): String? {
        var searchResult: String? = null

        // Returns null if any input is null; an empty top-level list also leaves parentCategory
        // null, so the result is null.
        if (categoryResponseId != null && parentCategory != null && categories != null) {
            val parentCategories = categories
                .flatMap { category ->
                    if (categoryResponseId == category.id) {
                        // Non-local return out of the whole search, giving the name of the
                        // category whose children list holds the match.
                        return parentCategory.name
                    } else {
                        // Example: searching "2" in [A(children [B(id "2")])] recurses into [B]
                        // with A as parent; B matches there, so A's name comes back and is wrapped
                        // for flatMap.
                        return@flatMap category.categories?.takeUnless { it.isEmpty() }
                            ?.let { getParentCategory(categoryResponseId, category.categories, category) }
                            ?.let { listOf(it) }
                            ?: emptyList()
                    }
                }

            searchResult = parentCategories.firstOrNull()
        }

        return searchResult
    }
}
