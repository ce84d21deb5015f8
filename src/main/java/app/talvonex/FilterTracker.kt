/*
 * Turns filter-screen user actions into analytics events sent on an EventDispatcher. Each public
 * method picks a screen name and event context from the flags given at construction, then
 * dispatches one or more events. Bundle events go through sendEvent as a GtmBundleEvent with a
 * pipe-separated event name. GaEvent or GaEvent2 objects carry the element, level, content and
 * offer count. The companion object holds the bundle builders and map-join helpers that the apply,
 * back and toggle paths share. No mutable field is kept, so the methods can be called in any
 * order.
 */
package app.talvonex

import android.os.Bundle
import textutil.TextViewUtils
import app.category.formatSelection
import app.category.CategoryFilterKt as SelectionFormatter
import app.consent2.EventDispatcher
import app.customer.sync.BaseTrackingEvent
import app.customer.sync.GaEvent
import app.customer.sync.GaEvent2
import app.tracking5.GtmBundleEvent
import com.bumptech.glide.d_2
import de.fenrorel.lounge.filters.data.FilterType
import de.fenrorel.lounge.tracking.ga.EventContext
import de.fenrorel.lounge.tracking.ga.EventElement
import de.fenrorel.lounge.tracking.ga.ScreenNames
import filter.ui.model.CategoriesUiModelData
import filter.ui.model.ExposedCategoryUiModel
import app.cart.addtocart.DataHolder
import filter.ui.model.CategoryFilterUiModel
import filter.ui.model.FilterUiModel
import filter.ui.model.FilterUiModel2
import filter.ui.model.SizeFilterUiModel

/**
 * The three booleans decide the screen name and event context of every event. Wherever the screen
 * is chosen, searchCatalog is checked before crossCampaignFilter.
 */
class FilterTracker(
    internal val trackingBus: EventDispatcher,
    selectionFormatter: SelectionFormatter,
    internal val crossCampaignFilter: Boolean,
    private val crossCampaignBrand: Boolean,
    internal val searchCatalog: Boolean,
) {

    /**
     * The branch order sets priority: searchCatalog wins over both cross-campaign flags, and
     * crossCampaignBrand wins over crossCampaignFilter. With both cross-campaign flags set, the
     * context is CROSS_CAMPAIGN_BRAND; with all flags false it is null. The screen choices never
     * read crossCampaignBrand, so with only that flag set the screen is FILTER while the context
     * is CROSS_CAMPAIGN_BRAND.
     */
    internal fun eventContext(): EventContext? = when {
        searchCatalog      -> EventContext.SEARCH_CATALOG
        crossCampaignBrand -> EventContext.CROSS_CAMPAIGN_BRAND
        crossCampaignFilter -> EventContext.CROSS_CAMPAIGN_FILTER
        else               -> null
    }

    /** The brand page also hands in its model; the open event names the type alone, as for the other pages. */
    fun trackFilterOpened(filterType: FilterType, filterModel: FilterUiModel2? = null) {
        // The open event always carries level 0 and a null filtersValue, so it reports only which
        // page was opened.
        trackingBus.dispatch(
            GaEvent2(
                screen = when {
                    searchCatalog       -> ScreenNames.SEARCH_CATALOG
                    crossCampaignFilter -> ScreenNames.SOLNOMEX
                    else                -> ScreenNames.FILTER
                },
                eventElement = filterType.toEventElement(),
                eventContext = eventContext(),
                sortingFilterLevel = 0,
                filtersValue = null,
            )
        )
    }

    /** A page's selection applied: the select-filter event of trackFilterOpened, at the selection's level (0 with none). */
    fun trackFilterSelection(filterType: FilterType, level: Int?) {
        trackingBus.dispatch(
            GaEvent2(
                screen = when {
                    searchCatalog       -> ScreenNames.SEARCH_CATALOG
                    crossCampaignFilter -> ScreenNames.SOLNOMEX
                    else                -> ScreenNames.FILTER
                },
                eventElement = filterType.toEventElement(),
                eventContext = eventContext(),
                sortingFilterLevel = level ?: 0,
            )
        )
    }

    /**
     * Sends one summary bundle event, then a per-filter apply event for each filter with a
     * non-blank currentSelection.
     */
    fun trackFiltersApplied(
        filterList: List<FilterUiModel>,
        campaignId: String?,
        offerCount: Int?,
    ) {
        // The summary uses hasSelection, while the per-filter pass below uses currentSelection, so
        // the two lists can differ. Types without a label, such as MY_SIZES and SORTING, are
        // dropped. For example, selected size and brand filters give "Size;Brand". An empty list
        // still sends the event with an empty string.
        val filtersToReport = filterList
            .filter { it.hasSelection() }
            .mapNotNull { filter ->
                when (filter.filterType) {
                    FilterType.CATEGORIES -> "Category"
                    FilterType.SIZE       -> "Size"
                    FilterType.COLOR      -> "Color"
                    FilterType.PRICE      -> "Price"
                    FilterType.MATERIAL   -> "Material"
                    FilterType.BRAND      -> "Brand"
                    else                  -> null
                }
            }
            .joinToString(";")

        sendEvent(
            TextViewUtils.createBundle("filter" to filtersToReport),
            "catalog_filter_apply|catalog|filter|Event - Catalog - Filter",
        )

        // trackFilterApply gets no filterModel here, so its model-based parts see null. Size and
        // colour contents are built from empty selections, the price branch stops after its bundle
        // event, and the brand items count is 0.
        filterList
            .filter { !it.currentSelection.isNullOrBlank() }
            .forEach { filter ->
                trackFilterApply(
                    filterType  = filter.filterType,
                    campaignId  = campaignId,
                    offerCount  = offerCount,
                )
            }
    }

    /**
     * Reports a category chip change as a bundle event and, when categoryFilter is present, a GA
     * event.
     */
    fun trackCategoryToggle(
        category: CategoriesUiModelData,
        campaignId: String?,
        offerCount: Int,
        campaignMap: LinkedHashMap<String, String>,
        categoryFilter: CategoryFilterUiModel?,
    ) {
        val isSelected = category.isSelected
        // isSelected alone picks the select or deselect event name, and below it also picks
        // GaEvent2 or GaEvent.
        val eventName  = if (isSelected) "catalog_filterCategory_chipsSelect|catalog|filter|Event - Catalog - Filter"
        else "catalog_filterCategory_chipsDeSelect|catalog|filter|Event - Catalog - Filter"

        // buildCategoryBundle writes the category id under campaignLevelKey(level), and this apply
        // then overwrites that same key with campaignMap's joined keys. So for level 1,
        // "campaign_level_3" ends up holding the map keys, for example "a,b". For levels above 3,
        // both writes use the empty key.
        sendEvent(
            bundle = buildCategoryBundle(category, campaignId, offerCount).apply {
                putString(campaignLevelKey(category.level), campaignMap.joinKeys())
            },
            eventName = eventName,
        )

        // Without a categoryFilter, only the bundle event is sent. This screen choice is CATALOG,
        // not FILTER, and never SOLNOMEX.
        if (categoryFilter != null) {
            val screenName = if (searchCatalog) ScreenNames.SEARCH_CATALOG else ScreenNames.CATALOG
            // Both branches send level 5 and the same formatted selection, and differ only in
            // event class.
            val event: BaseTrackingEvent = if (isSelected) {
                GaEvent2(
                    screen       = screenName,
                    eventElement = EventElement.CATEGORY_FILTER,
                    eventContext = eventContext(),
                    sortingFilterLevel = 5,
                    filtersValue = formatSelection(categoryFilter),
                )
            } else {
                GaEvent(
                    screenName   = screenName,
                    element      = EventElement.CATEGORY_FILTER,
                    context = eventContext(),
                    filterLevel  = 5,
                    filtersValue = formatSelection(categoryFilter),
                )
            }

            trackingBus.dispatch(event)
        }
    }

    /**
     * Sends a bundle event and, for most types, GA events describing a page's applied selection;
     * which ones depends on filterType and on what filterModel holds.
     */
    fun trackFilterApply(
        filterType: FilterType,
        filterModel: FilterUiModel2? = null,
        searchTerm: String? = null,
        campaignId: String?,
        offerCount: Int?,
    ) {
        // This campaign bundle is merged into each branch's own bundle, or sent as it is by the
        // colour and price branches.
        val campaignBundle = TextViewUtils.createBundle("productCampaign" to campaignId)

        when (filterType) {
            // Categories send nothing here; their events come from trackCategoryToggle.
            FilterType.CATEGORIES -> { }

            FilterType.SIZE -> {
                sendEvent(
                    bundle = buildSizeBundle(filterModel?.sizeFilter, searchTerm).also { it.putAll(campaignBundle) },
                    eventName = "catalog_filterSize_apply|catalog|filter|Event - Catalog - Filter",
                )

                val sizeFilter = filterModel?.sizeFilter
                // userSizes joins the size-system keys, and allSizeSelections flattens every value
                // list. For example, {"EU": ["38","39"], "US": ["7"]} gives "EU,US" and "38,39,7"
                // before they are passed to d_2.t.
                val userSizes = d_2.t(sizeFilter?.sizeSelection.orEmpty().mapNotNull { it.key }.joinToString(","))
                val allSizeSelections =
                    d_2.t(sizeFilter?.sizeSelection.orEmpty().mapNotNull { it.value }.flatten().joinToString(","))

                val screenName = when {
                    searchCatalog      -> ScreenNames.SEARCH_CATALOG
                    crossCampaignFilter -> ScreenNames.SOLNOMEX
                    else               -> ScreenNames.FILTER
                }
                val element = EventElement.SIZE_FILTER

                // The first event carries only the chosen systems. The second adds level 2, every
                // selected size and the offer count.
                trackingBus.dispatch(
                    GaEvent(
                        screenName    = screenName,
                        element       = element,
                        context       = eventContext(),
                        contentId     = userSizes,
                    )
                )
                trackingBus.dispatch(
                    GaEvent(
                        screenName    = screenName,
                        element       = element,
                        context       = eventContext(),
                        filterlvl     = 2,
                        contentId     = allSizeSelections,
                        length = offerCount,
                    )
                )
            }

            FilterType.COLOR -> {
                sendEvent(
                    bundle = campaignBundle,
                    eventName = "catalog_filterColor_apply|catalog|filter|Event - Catalog - Filter",
                )

                // The content is the colour selection's non-null values joined by commas, in map
                // order, and then passed to d_2.t.
                trackingBus.dispatch(
                    GaEvent(
                        screenName    = if (searchCatalog) ScreenNames.SEARCH_CATALOG
                        else if (crossCampaignFilter)  ScreenNames.SOLNOMEX
                        else ScreenNames.FILTER,

                        element       = EventElement.COLOR_FILTER,
                        context       = eventContext(),
                        filterlvl = 1,
                        contentId = d_2.t(filterModel?.colorFilter?.colorSelection.joinValues()),
                        length = offerCount,
                    )
                )
            }

            FilterType.PRICE -> {
                sendEvent(
                    bundle = campaignBundle,
                    eventName = "catalog_filterPrice_apply|catalog|filter|Event - Catalog - Filter",
                )

                // Without a price model, the method returns after the bundle event and no GA event
                // is sent. With min 10 and max 50, the content is "10_50".
                val priceFilter = filterModel?.priceFilter ?: return
                trackingBus.dispatch(
                    GaEvent(
                        screenName    = if (searchCatalog) ScreenNames.SEARCH_CATALOG
                        else if (crossCampaignFilter)  ScreenNames.SOLNOMEX
                        else ScreenNames.FILTER,
                        element       = EventElement.PRICE_FILTER,
                        context       = eventContext(),
                        filterlvl     = 1,
                        contentId     = "${priceFilter.minPrice}_${priceFilter.maxPrice}",
                        length        = offerCount,
                    )
                )
            }

            FilterType.MATERIAL -> {
                val materialFilter = filterModel?.materialFilter
                sendEvent(
                    bundle = Bundle().apply {
                        // The bundle lists every selected material key, while the GA event below
                        // splits them into two groups.
                        putString("filterValues", materialFilter?.materialSelection.joinKeys())
                        putAll(campaignBundle)
                    },
                    eventName = "catalog_filterMaterial_apply|catalog|filter|Event - Catalog - Filter",
                )

                // Keys are grouped by substring: a key containing both "inner" and "upper" appears
                // in both lists, and one containing neither appears only in the bundle.
                val innerMaterials = materialFilter?.materialSelection
                    .orEmpty()
                    .mapNotNull { it.key }
                    .filter { it.contains("inner") }
                    .joinToString(",")
                val upperMaterials = materialFilter?.materialSelection
                    .orEmpty()
                    .mapNotNull { it.key }
                    .filter { it.contains("upper") }
                    .joinToString(",")

                trackingBus.dispatch(
                    GaEvent(

                        screenName    = if (searchCatalog) ScreenNames.SEARCH_CATALOG
                        else if (crossCampaignFilter)  ScreenNames.SOLNOMEX
                        else ScreenNames.FILTER,

                        element       = EventElement.MATERIAL_FILTER,
                        context       = eventContext(),
                        filterlvl = 2,
                        contentId = d_2.t("{1:($innerMaterials); 2:($upperMaterials)}"),
                        length = offerCount,
                    )
                )
            }

            FilterType.BRAND -> {
                // brandItemsCount holds the brand selection map itself, and both the bundle and
                // trackBrandApply read it.
                val brandItemsCount = filterModel?.brandFilter?.brandSelection
                // The component value is set after the campaign merge, so it is not replaced by
                // campaignBundle's contents.
                val brandBundle = buildBrandBundle(brandItemsCount)
                    .also { it.putAll(campaignBundle); it.putString("component", "filter screen") }
                sendEvent(
                    bundle = brandBundle,
                    eventName = "catalog_filterBrand_apply|catalog|filter|Event - Catalog - Filter",
                )
                trackBrandApply(brandItemsCount, offerCount)
            }

            else -> { /* my sizes and sorting send no event */ }
        }
    }

    /**
     * Sends a reset bundle event for the six filter pages, then a plain element event for every
     * type. Only the brand reset adds data: the size of the full brandModelDataList, not of the
     * selection.
     */
    fun trackFilterReset(filterType: FilterType, filterModel: FilterUiModel2?) {
        when (filterType) {
            FilterType.CATEGORIES -> sendEvent(bundle = TextViewUtils.emptyBundle(), eventName = "catalog_filterCategory_reset|catalog|filter|Event - Catalog - Filter")
            FilterType.SIZE       -> sendEvent(bundle = TextViewUtils.emptyBundle(), eventName = "catalog_filterSize_reset|catalog|filter|Event - Catalog - Filter")
            FilterType.COLOR      -> sendEvent(bundle = TextViewUtils.emptyBundle(), eventName = "catalog_filterColor_reset|catalog|filter|Event - Catalog - Filter")
            FilterType.PRICE      -> sendEvent(bundle = TextViewUtils.emptyBundle(), eventName = "catalog_filterPrice_reset|catalog|filter|Event - Catalog - Filter")
            FilterType.MATERIAL   -> sendEvent(bundle = TextViewUtils.emptyBundle(), eventName = "catalog_filterMaterial_reset|catalog|filter|Event - Catalog - Filter")
            FilterType.BRAND      -> sendEvent(
                bundle = TextViewUtils.createBundle("items" to filterModel?.brandFilter?.brandModelDataList?.size),
                eventName = "catalog_filterBrand_reset|catalog|filter|Event - Catalog - Filter",
            )
            else -> Unit
        }
        // This runs for MY_SIZES and SORTING too, even though their bundle branch sends nothing.
        trackElement(filterType.toEventElement())
    }

    /**
     * Sends a back bundle event per page, then a GaEvent2 with variant 4 for every filter type.
     */
    fun trackFilterBack(
        filterType: FilterType,
        filterModel: FilterUiModel2? = null,
        campaignId: String? = null,
        searchTerm: String? = null,
    ) {
        when (filterType) {
            FilterType.CATEGORIES -> sendEvent(
                bundle = TextViewUtils.createBundle("productCampaign" to campaignId),
                eventName = "catalog_filterCategory_back|catalog|filter|Event - Catalog - Filter",
            )
            // With a searchTerm, the size bundle also carries the search-bar component and the
            // term.
            FilterType.SIZE       -> sendEvent(
                bundle = buildSizeBundle(filterModel?.sizeFilter, searchTerm),
                eventName = "catalog_filterSize_back|catalog|filter|Event - Catalog - Filter",
            )
            FilterType.COLOR      -> sendEvent(bundle = TextViewUtils.emptyBundle(), eventName = "catalog_filterColor_back|catalog|filter|Event - Catalog - Filter")
            FilterType.PRICE      -> sendEvent(bundle = TextViewUtils.emptyBundle(), eventName = "catalog_filterPrice_back|catalog|filter|Event - Catalog - Filter")
            FilterType.MATERIAL   -> sendEvent(bundle = TextViewUtils.emptyBundle(), eventName = "catalog_filterMaterial_back|catalog|filter|Event - Catalog - Filter")
            FilterType.BRAND      -> sendEvent(
                bundle = buildBrandBundle(filterModel?.brandFilter?.brandSelection),
                eventName = "catalog_filterBrand_back|catalog|filter|Event - Catalog - Filter",
            )
            else -> Unit
        }
        trackingBus.dispatch(
            GaEvent2(
                screen = when {
                    searchCatalog       -> ScreenNames.SEARCH_CATALOG
                    crossCampaignFilter -> ScreenNames.SOLNOMEX
                    else                -> ScreenNames.FILTER
                },
                eventElement = filterType.toEventElement(),
                eventContext = eventContext(),
                variant = 4,
            )
        )
    }

    /**
     * Only material and brand pages report being shown, each with the campaign id.
     */
    fun trackFilterShown(filterType: FilterType, campaignId: String?) {
        val bundle = TextViewUtils.createBundle("productCampaign" to campaignId)
        when (filterType) {
            FilterType.MATERIAL -> sendEvent(bundle = bundle, eventName = "catalog_filterMaterial_shown|catalog|filter|Event - Catalog - Filter")
            FilterType.BRAND    -> sendEvent(bundle = bundle, eventName = "catalog_filterBrand_shown|catalog|filter|Event - Catalog - Filter")
            else -> Unit
        }
    }

    fun trackBrandApply(itemsCount: Map<String, String>?, offerCount: Int?) {
        // The label joins the selection's values by commas, in map order, before d_2.t. For
        // example, {"b1":"Alpha","b2":"Beta"} gives "Alpha,Beta". A null map gives an empty join.
        val label = d_2.t(itemsCount.joinValues())
        trackingBus.dispatch(
            GaEvent(
                screenName    = if (searchCatalog) ScreenNames.SEARCH_CATALOG
                    else if (crossCampaignFilter) ScreenNames.SOLNOMEX
                    else ScreenNames.FILTER ,
                element       = EventElement.BRAND_FILTER,
                context       = eventContext(),
                filterlvl     = 1,
                contentId     = label,
                length        = offerCount,
            )
        )
    }

    /**
     * A bare element event with screen and context only; it carries no level, content or offer
     * count.
     */
    fun trackElement(element: EventElement) {
        trackingBus.dispatch(
            GaEvent(
                screenName   = if (searchCatalog) ScreenNames.SEARCH_CATALOG
                else if (crossCampaignFilter)  ScreenNames.SOLNOMEX
                else ScreenNames.FILTER,
                element      = element,
                context = eventContext(),
            )
        )
    }

    /**
     * A view-filter event for the exposed filters that came into view: the level of the first unselected one (0 when there
     * is none) and the names of the unselected ones, as the search catalog's ExposedFiltersViewedEvent.
     */
    fun trackExposedFilters(filters: List<ExposedCategoryUiModel>) {
        trackingBus.dispatch(
            GaEvent2(
                screen = when {
                    searchCatalog       -> ScreenNames.SEARCH_CATALOG
                    crossCampaignFilter -> ScreenNames.SOLNOMEX
                    else                -> ScreenNames.FILTER
                },
                eventElement = EventElement.EXPOSED_CATEGORY_FILTER,
                context = eventContext(),
                level = filters.firstOrNull { !it.isSelected }?.level ?: 0,
                filtersValue = DataHolder.joinFilteredNames(filters, false),
            )
        )
    }

    /**
     * Adds the crossCampaignFilter flag to the caller's bundle before dispatch, so every bundle
     * event carries it. The screen is always the fixed catalog string, whatever the GA screen name
     * would be. Callers pass a bundle built for the call, so this change does not leak between
     * events.
     */
    fun sendEvent(bundle: Bundle, eventName: String) {
        bundle.putBoolean("crossCampaignFilter", crossCampaignFilter)
        trackingBus.dispatch(
            GtmBundleEvent(
                eventName = eventName,
                screen = "app.screen.catalog",
                additionalData = bundle,
            )
        )
    }
    /**
     * Pure helpers that read no instance state, which is why buildBrandBundle and
     * buildCategoryBundle can be called without a FilterTracker.
     */
    companion object {

        /** The event element of a filter type's page (the filter sheet's row clicks). */
        fun eventElementFor(filterType: FilterType) = filterType.toEventElement()

        /**
         * The when has no else, so adding a FilterType value needs a branch here before the code
         * compiles.
         */
        private fun FilterType.toEventElement() = when (this) {
            FilterType.CATEGORIES -> EventElement.CATEGORY_FILTER
            FilterType.SIZE       -> EventElement.SIZE_FILTER
            FilterType.COLOR      -> EventElement.COLOR_FILTER
            FilterType.PRICE      -> EventElement.PRICE_FILTER
            FilterType.MATERIAL   -> EventElement.MATERIAL_FILTER
            FilterType.BRAND      -> EventElement.BRAND_FILTER
            FilterType.MY_SIZES   -> EventElement.MY_FILTER
            FilterType.SORTING    -> EventElement.SORTING
        }

        // Category level 0 is reported as campaign level 2, and so on.
        fun campaignLevelKey(level: Int): String = when (level) {
            // Negative levels and levels above 3 get the empty string as key.
            0 -> "campaign_level_2"
            1 -> "campaign_level_3"
            2 -> "campaign_level_4"
            3 -> "campaign_level_5"
            else -> ""
        }

        /**
         * Underscores become spaces before joining: ["a_b","c"] gives "a b;c".
         */
        internal fun List<String>.joinWithSemicolons() = joinToString(";") { it.replace("_", " ") }

        /**
         * A null map joins to the empty string. Keys come out in the map's iteration order.
         */
        private fun Map<String, *>?.joinKeys() = orEmpty().mapNotNull { it.key }.joinToString(",")

        /**
         * Null values are skipped, so {"a":"x","b":null} gives "x".
         */
        private fun Map<*, String?>?.joinValues() = orEmpty().mapNotNull { it.value }.joinToString(",")

        /**
         * items counts every map entry, including any with a null value that filterValues skips; a
         * null map gives 0.
         */
        internal fun buildBrandBundle(items: Map<String, String>?): Bundle =
            TextViewUtils.createBundle(
                "filterValues" to items.joinValues(),
                "items" to (items?.size ?: 0),
            )

        /**
         * Each entry becomes key:values, with values joined by ";" and underscores made spaces,
         * and entries joined by "; ". For example, {"EU": ["38_5","39"]} gives "EU:38 5;39".
         */
        private fun buildSizeBundle(sizeFilter: SizeFilterUiModel?, searchTerm: String?): Bundle {
            val bundle = Bundle().apply {
                putString(
                    "filterValues",
                    sizeFilter?.sizeSelection.orEmpty().entries
                        .joinToString("; ") { "${it.key}:${it.value.joinToString(";") { s -> s.replace("_", " ") }}" },
                )
            }
            // A non-null searchTerm marks the size page as reached from the search bar.
            if (searchTerm != null) {
                bundle.putString("component", "search bar")
                bundle.putString("searchTerm", searchTerm)
            }
            return bundle
        }

        /**
         * With no category, the bundle holds only productCampaign and items.
         */
        internal fun buildCategoryBundle(
            category: CategoriesUiModelData?,
            campaignId: String?,
            offerCount: Int,
        ): Bundle {
            val bundle = Bundle().apply {
                putString("productCampaign", campaignId)
            }

            if (category != null) {
                // The component is one-based while the level is zero-based: level 0 gives "Level1"
                // and stores the category id under "campaign_level_2".
                bundle.putString("component", "Level${category.level + 1}")

                bundle.putString(campaignLevelKey(category.level), category.categoryId)
            }

            // items holds the offer count passed in, not a count of categories.
            bundle.putInt("items", offerCount)
            return bundle
        }
    }
}
