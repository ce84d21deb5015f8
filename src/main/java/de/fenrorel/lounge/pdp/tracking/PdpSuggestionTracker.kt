/*
 * Collects recommendation items as they become visible on the product detail screen and reports
 * them in batches as one product impression GtmEvent. It also sends separate click and swipe
 * events for each recommendation type. Items build up through onItemsVisible until
 * dispatchImpressions maps each one with buildProductEcommerceMap and wraps the list with the
 * locale's currency code under an "ecommerce" key. It then sends that on the tracking bus and
 * empties the buffer. The buffer is the only shared state, so a dispatch reports exactly the
 * visibility calls made since the previous dispatch.
 */
package de.fenrorel.lounge.pdp.tracking

import android.support.v4.util.ArrayMap
import de.fenrorel.lounge.catalog.data.model.StockStatus
import de.fenrorel.lounge.pdp.ui.model.PdpRecoItemViewModel
import de.fenrorel.lounge.tracking.RecoType
import de.fenrorel.lounge.tracking.TrackingBus
import de.fenrorel.lounge.tracking.TrackingDefinitions.Event
import de.fenrorel.lounge.tracking.TrackingDefinitions.ScreenView
import de.fenrorel.lounge.tracking.gtm.GtmEvent
import de.fenrorel.lounge.tracking.util.TrackingUtils
import de.fenrorel.lounge.ui.util.LocaleProvider

class PdpSuggestionTracker(private val trackingBus: TrackingBus, private val localeProvider: LocaleProvider) {

    /**
     * Insertion-ordered set: an item reported visible several times (equal by its equals) is sent
     * once per dispatch, and impressions keep first-seen order.
     */
    private val seenProductsList: MutableSet<PdpRecoItemViewModel> = LinkedHashSet()

    fun onItemsVisible(items: List<PdpRecoItemViewModel>) {
        seenProductsList.addAll(items)
    }

    fun dispatchImpressions() {
        // With nothing seen, no event is sent at all, rather than one carrying an empty
        // impressions list.
        if (seenProductsList.isEmpty()) return

        val impressions = seenProductsList.map { buildProductEcommerceMap(it) }
        val ecommerceMap = hashMapOf(
            "ecommerce" to hashMapOf(
                "currencyCode" to localeProvider.currencyCode,
                "impressions" to impressions
            )
        )

        trackingBus.trackEvent(GtmEvent(Event.Product_Impression, ScreenView.Pdp, ecommerceMap))
        // Cleared only after sending, so the next dispatch reports only items made visible after
        // this one.
        seenProductsList.clear()
    }

    /**
     * Builds the flat key map for one impression. Stock status is always the AVAILABLE name and
     * "list" is always "reco", whatever the item holds; cent prices go through TrackingUtils
     * formatting.
     */
    fun buildProductEcommerceMap(model: PdpRecoItemViewModel): Map<String, Any?> {
        return ArrayMap<String, Any?>().apply {
            put("id", model.sku)
            put("dimension1", "N/A")
            put("brand", model.brandName)
            put("dimension2", model.gender)
            put("dimension3", model.brandCode)
            put("dimension4", model.campaignId)
            put("position", model.positionInRecoList)
            put("dimension57", StockStatus.AVAILABLE.name)
            put("list", "reco")
            put("price", TrackingUtils.getFormattedPriceFromCents(model.salePriceInCents))
            put("dimension69", TrackingUtils.getFormattedPriceFromCents(model.originalPriceInCents))
            put("name", model.articleName)
            put("category", model.category)
            // dimension5 is set only for the three PDP recommendation types; for any other type
            // the key is left out of the map, not set to null.
            when (model.type) {
                RecoType.PDP_COLOR -> this["dimension5"] = "browseColor"
                RecoType.PDP_CATEGORY -> this["dimension5"] = "browseCategory"
                RecoType.PDP -> this["dimension5"] = "1"
                else -> Unit
            }
        }
    }

    fun trackEvent(event: Event) {
        trackingBus.trackEvent(GtmEvent(event, ScreenView.Pdp))
    }


    /**
     * Each of the three PDP types maps to its own click event carrying the SKU under "productSku";
     * any other type sends nothing.
     */
    fun trackSuggestionClicked(sku: String, type: RecoType) {
        when (type) {
            RecoType.PDP_COLOR ->
                trackingBus.trackEvent(
                    GtmEvent(
                        Event.PdpBrowseColor_Click, ScreenView.Pdp,
                        hashMapOf("productSku" to sku)
                    )
                )
            RecoType.PDP_CATEGORY ->
                trackingBus.trackEvent(
                    GtmEvent(
                        Event.PdpBrowseCategory_Click, ScreenView.Pdp,
                        hashMapOf("productSku" to sku)
                    )
                )
            RecoType.PDP ->
                trackingBus.trackEvent(
                    GtmEvent(
                        Event.PdpReco_Click, ScreenView.Pdp,
                        hashMapOf("productSku" to sku)
                    )
                )
            else -> Unit
        }
    }

    /**
     * Same type-to-event mapping as clicks, but swipe events carry no additional data; other types
     * send nothing.
     */
    fun trackSwipe(type: RecoType) {
        when (type) {
            RecoType.PDP_COLOR ->
                trackingBus.trackEvent(GtmEvent(Event.PdpBrowseColor_Swipe, ScreenView.Pdp))
            RecoType.PDP_CATEGORY ->
                trackingBus.trackEvent(GtmEvent(Event.PdpBrowseCategory_Swipe, ScreenView.Pdp))
            RecoType.PDP ->
                trackingBus.trackEvent(GtmEvent(Event.PdpReco_Swipe, ScreenView.Pdp))
            else -> Unit
        }
    }
}
