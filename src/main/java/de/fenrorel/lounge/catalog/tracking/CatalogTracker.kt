/*
 * Turns catalog screen actions into tracking events and posts each one to the shared TrackingBus.
 * Most methods send a single event for the Catalog screen at once, and filter, sort and grid
 * choices are mapped to their own event constants. Article impressions are handled differently.
 * onItemsVisible collects them in a map keyed by SKU and sends them as one batched product
 * impression event once more than 15 are pending. The owner calls dispatchPendingImpressions to
 * send whatever is left, for example when the screen goes away. Both paths lock on the same map,
 * so batching and flushing can be called from different threads.
 */
package de.fenrorel.lounge.catalog.tracking

import android.support.v4.util.ArrayMap
import de.fenrorel.lounge.catalog.data.model.SortType
import de.fenrorel.lounge.catalog.data.model.SortType.*
import de.fenrorel.lounge.catalog.ui.CatalogArticleViewModel
import de.fenrorel.lounge.catalog.ui.adapter.GridType
import de.fenrorel.lounge.catalog.ui.adapter.GridType.*
import de.fenrorel.lounge.filters.data.FilterType
import de.fenrorel.lounge.filters.data.FilterType.*
import de.fenrorel.lounge.filters.ui.model.BaseFilterTypeViewModel
import de.fenrorel.lounge.tracking.TrackingBus
import de.fenrorel.lounge.tracking.TrackingDefinitions.Event
import de.fenrorel.lounge.tracking.TrackingDefinitions.ScreenView
import de.fenrorel.lounge.tracking.accengage.AccengageCampaignViewedEvent
import de.fenrorel.lounge.tracking.adjust.AdjustScreenView
import de.fenrorel.lounge.tracking.gtm.GtmDynamicEvent
import de.fenrorel.lounge.tracking.gtm.GtmEvent
import de.fenrorel.lounge.tracking.gtm.GtmScreenView
import de.fenrorel.lounge.tracking.util.TrackingUtils
import de.fenrorel.lounge.ui.util.LocaleProvider

/**
 * Keeps the per-screen state for impression batching, so one instance should serve one catalog
 * screen for as long as it is open.
 */
class CatalogTracker(
    private val trackingBus: TrackingBus,
    private val localeProvider: LocaleProvider
) {

    /**
     * A LinkedHashMap keeps the order of first insertion. When the same SKU is seen again, its
     * entry is overwritten but it keeps its place, so the batch follows the order in which
     * articles first appeared.
     */
    private val pendingArticleImpressions: MutableMap<String, ArticleImpression> = LinkedHashMap()

    fun trackCatalogViewEvent(
        campaignId: String,
        campaignName: String?,
        catalogCategorySelectedFilters: MutableMap<String, String>?,
        catalogSubCategorySelectedFilters: MutableMap<String, String>?
    ) {
        // campaign_level_1 is added only when campaignName is not null, while levels 2 and 3 are
        // always present in their formatted form.
        val trackingData = ArrayMap<String, String>().apply {
            put("productCampaign", campaignId)
            campaignName?.let { put("campaign_level_1", it) }
            put("campaign_level_2", TrackingUtils.getFormattedFilterValue(catalogCategorySelectedFilters))
            put("campaign_level_3", TrackingUtils.getFormattedFilterValue(catalogSubCategorySelectedFilters))
        }
        // Three separate events are posted for one catalog view, in this order: a screen view, a
        // screen view carrying the campaign data, and a campaign-viewed event keyed by campaignId.
        trackingBus.trackEvent(AdjustScreenView(ScreenView.Catalog))
        trackingBus.trackEvent(GtmScreenView(ScreenView.Catalog, trackingData))
        trackingBus.trackEvent((AccengageCampaignViewedEvent(campaignId)))
    }

    fun trackSortClickEvent() {
        trackingBus.trackEvent(GtmEvent(Event.Sort_Click, ScreenView.Catalog))
    }

    fun trackFilterClickEvent() {
        trackingBus.trackEvent(GtmEvent(Event.Filter_Click, ScreenView.Catalog))
    }

    fun trackFilterResetAllEvent() {
        trackingBus.trackEvent(GtmEvent(Event.Filter_Reset_All, ScreenView.Catalog))
    }

    fun trackFilterCancelEvent() {
        trackingBus.trackEvent(GtmEvent(Event.Filter_Cancel, ScreenView.Catalog))
    }

    fun trackAppInstallClickEvent() {
        trackingBus.trackEvent(GtmEvent(Event.Instant_App_Install_Click, ScreenView.Catalog))
    }

    fun trackFilterShowResultsClickEvent(selectedFilters: List<BaseFilterTypeViewModel>) {
        // The event label comes from concatFilterNames, so only filter types that have selections
        // and a mapped name show up in it.
        trackingBus.trackEvent(GtmDynamicEvent(Event.Filter_Apply, concatFilterNames(selectedFilters), ScreenView.Catalog))
    }

    fun trackFilterTypeClickEvent(filterType: FilterType) {
        // MY_SIZES, BRAND, MATERIAL and SORTING are listed explicitly with empty branches, so
        // these types send nothing.
        when (filterType) {
            CATEGORIES -> trackingBus.trackEvent(GtmEvent(Event.Filter_Category_Click, ScreenView.Catalog))
            SIZE -> trackingBus.trackEvent(GtmEvent(Event.Filter_Size_Click, ScreenView.Catalog))
            COLOR -> trackingBus.trackEvent(GtmEvent(Event.Filter_Color_Click, ScreenView.Catalog))
            PRICE -> trackingBus.trackEvent(GtmEvent(Event.Filter_Price_Click, ScreenView.Catalog))
            MY_SIZES, BRAND, MATERIAL, SORTING -> {
            }
        }
    }

    fun trackFilterReset(filterType: FilterType) {
        when (filterType) {
            CATEGORIES -> trackingBus.trackEvent(GtmEvent(Event.Filter_Category_Reset, ScreenView.Catalog))
            SIZE -> trackingBus.trackEvent(GtmEvent(Event.Filter_Size_Reset, ScreenView.Catalog))
            COLOR -> trackingBus.trackEvent(GtmEvent(Event.Filter_Color_Reset, ScreenView.Catalog))
            PRICE -> trackingBus.trackEvent(GtmEvent(Event.Filter_Price_Reset, ScreenView.Catalog))
            MY_SIZES, BRAND, MATERIAL, SORTING -> {
            }
        }
    }

    fun trackFilterApply(filterType: FilterType) {
        when (filterType) {
            CATEGORIES -> trackingBus.trackEvent(GtmEvent(Event.Filter_Category_Apply, ScreenView.Catalog))
            SIZE -> trackingBus.trackEvent(GtmEvent(Event.Filter_Size_Apply, ScreenView.Catalog))
            COLOR -> trackingBus.trackEvent(GtmEvent(Event.Filter_Color_Apply, ScreenView.Catalog))
            PRICE -> trackingBus.trackEvent(GtmEvent(Event.Filter_Price_Apply, ScreenView.Catalog))
            MY_SIZES, BRAND, MATERIAL, SORTING -> {
            }
        }
    }

    fun trackFilterBack(filterType: FilterType) {
        when (filterType) {
            CATEGORIES -> trackingBus.trackEvent(GtmEvent(Event.Filter_Category_Back, ScreenView.Catalog))
            SIZE -> trackingBus.trackEvent(GtmEvent(Event.Filter_Size_Back, ScreenView.Catalog))
            COLOR -> trackingBus.trackEvent(GtmEvent(Event.Filter_Color_Back, ScreenView.Catalog))
            PRICE -> trackingBus.trackEvent(GtmEvent(Event.Filter_Price_Back, ScreenView.Catalog))
            MY_SIZES, BRAND, MATERIAL, SORTING -> {
            }
        }
    }

    fun trackSizeFilterBackWithChange() {
        trackingBus.trackEvent(GtmEvent(Event.Filter_Price_Change_Back, ScreenView.Catalog))
    }

    /**
     * Only the four listed sort types get their own event, and every other SortType value falls
     * through to Sort_Default.
     */
    fun trackSortEvent(sortType: SortType) {
        when (sortType) {
            SAVINGS -> trackingBus.trackEvent(GtmEvent(Event.Sort_Saving, ScreenView.Catalog))
            PRICE_ASC -> trackingBus.trackEvent(GtmEvent(Event.Sort_Price_Asc, ScreenView.Catalog))
            PRICE_DESC -> trackingBus.trackEvent(GtmEvent(Event.Sort_Price_Desc, ScreenView.Catalog))
            AVAILABILITY -> trackingBus.trackEvent(GtmEvent(Event.Sort_Availability, ScreenView.Catalog))
            else -> trackingBus.trackEvent(GtmEvent(Event.Sort_Default, ScreenView.Catalog))
        }
    }

    fun trackGridClickEvent(gridType: GridType) {
        when (gridType) {
            ONE_COLUMN -> trackingBus.trackEvent(GtmEvent(Event.Grid_One, ScreenView.Catalog))
            TWO_COLUMN -> trackingBus.trackEvent(GtmEvent(Event.Grid_Two, ScreenView.Catalog))
            // Selecting the dynamic grid sends no event.
            DYNAMIC -> {
            }
        }
    }

    /**
     * The count is sent as text under "items", so a null count arrives as the string "null".
     */
    fun trackCountIndicatorShown(integer: Int?) {
        trackingBus.trackEvent(
            GtmEvent(
                Event.Catalog_CountIndicator_Shown,
                ScreenView.Catalog,
                mapOf("items" to "$integer")
            )
        )
    }

    fun trackCountIndicatorClicked() {
        trackingBus.trackEvent(GtmEvent(Event.Catalog_CountIndicator_Clicked, ScreenView.Catalog))
    }

    /**
     * Example: if Size, Brand and Color have selections and Price has none, the result is
     * "Size.Color", because Brand maps to null and mapNotNull drops it. An empty list, or one with
     * no selections, gives "".
     */
    private fun concatFilterNames(activeFilters: List<BaseFilterTypeViewModel>): String {
        return activeFilters.asSequence().filter { it.hasSelections() }.mapNotNull {
            mapFilterName(it)
        }.joinToString(".")
    }

    private fun mapFilterName(filterTypeViewModel: BaseFilterTypeViewModel): String? {
        // This when is an expression with no else branch, so it must cover every FilterType
        // constant. Adding a new constant stops compilation here until the constant gets a name or
        // null.
        return when (filterTypeViewModel.filterType) {
            CATEGORIES -> "Categories"
            SIZE -> "Size"
            COLOR -> "Color"
            PRICE -> "Price"
            MY_SIZES, BRAND, MATERIAL, SORTING -> null
        }
    }

    /**
     * Every impression must carry a non-null SKU, or the !! throws while the lock is held. If the
     * same SKU appears in a later call, the newer position and context replace the older ones.
     */
    fun onItemsVisible(visibleItems: List<ArticleImpression>) {
        synchronized(pendingArticleImpressions) {
            for (articleImpression in visibleItems) {
                // Because entries are keyed by SKU, scrolling back and forth over the same article
                // does not grow the batch.
                pendingArticleImpressions[articleImpression.article.sku!!] = articleImpression
            }

            // dispatch in batches once more than 15 impressions are pending
            if (pendingArticleImpressions.size > 15) {
                // The lock is already held at this point, and JVM monitors are reentrant, so the
                // nested synchronized block in the dispatch method does not deadlock. Example: 10
                // entries are pending and 7 new distinct SKUs arrive, giving 17, so all 17 are
                // sent together.
                dispatchPendingImpressionsInternal()
            }
        }
    }

    private fun dispatchPendingImpressionsInternal() {
        synchronized(pendingArticleImpressions) {
            // This guard also protects the call to first() below, which would throw on an empty
            // map.
            if (!pendingArticleImpressions.isEmpty()) {
                // Each pending impression becomes one product map, in the map's insertion order.
                val array: MutableList<Map<String, Any?>> = pendingArticleImpressions.values.map {
                    buildProductEcommerceMap(
                        article = it.article,
                        position = it.position,
                        campaignId = it.campaignId,
                        campaignName = it.campaignName,
                        selectedCategories = it.selectedCategories,
                        selectedSubCategories = it.selectedSubCategories
                    )
                }.toMutableList()

                // The payload nests like this: productCampaign at the top, and an ecommerce map
                // holding the locale's currency code and the list of product maps. The campaign id
                // is taken from the earliest-inserted entry and applies to the whole batch.
                val impressions = hashMapOf(
                    "productCampaign" to pendingArticleImpressions.values.first().campaignId,
                    "ecommerce" to hashMapOf(
                        "currencyCode" to localeProvider.currencyCode,
                        "impressions" to array
                    )
                )
                trackingBus.trackEvent(
                    GtmEvent(
                        Event.Product_Impression,
                        ScreenView.Catalog,
                        impressions
                    )
                )
                // The map is cleared only after trackEvent returns. If posting throws, the entries
                // stay pending and go out with the next dispatch.
                pendingArticleImpressions.clear()
            }
        }
    }

    /**
     * This public entry point flushes impressions below the batch threshold, under the same lock
     * as onItemsVisible.
     */
    fun dispatchPendingImpressions() = dispatchPendingImpressionsInternal()

    private fun buildProductEcommerceMap(
        article: CatalogArticleViewModel,
        position: Int,
        campaignId: String?,
        campaignName: String?,
        selectedCategories: String?,
        selectedSubCategories: String?
    ): Map<String, Any?> {
        // The list label combines the campaign name with the selected categories and
        // subcategories, and each of these may be null.
        val list = TrackingUtils.combineAndFormat(campaignName, selectedCategories, selectedSubCategories)

        return ArrayMap<String, Any?>().apply {
            put("id", article.sku)
            put("brand", article.brandName)
            put("dimension4", campaignId)
            put("position", position)
            // dimension57 holds the stock status enum name, or null when the article has no
            // status.
            put("dimension57", article.stockStatus?.name)
            put("list", list)
            put("name", article.articleName)
            // The price is converted from the article's sale price in cents by the shared
            // formatting helper.
            put("price", TrackingUtils.getFormattedPriceFromCents(article.salePriceInCents))
        }
    }
}
