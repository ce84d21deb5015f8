/*
 * Shows the catalog's filter overview as a sheet: a recycler list of filter rows, each opening its
 * own sub-filter sheet on a parcel-made copy of the current filter. The presenter loads filter
 * data on start and after every change whose query map differs from the last loaded one, then
 * calls back into this sheet to fill the list and the item count. The current model lives in
 * `filter`. `currentSearchTerm` holds the query-map string last loaded and `lastQueryMap` the one
 * from view creation; together with `isFilterApplied` they decide whether cancelling tracks a
 * cancel or applied filters. onStart attaches the presenter and gives it campaign, brand and flags
 * before loading, and onStop detaches it.
 */
package app.filters2

import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcel
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.catalog.binding.RecyclerBinding as RecyclerViewBinding
import app.catalog.state.SwitchingLambda as LoadCallback
import de.fenrorel.lounge.catalog.data.CatalogPreferences
import de.fenrorel.lounge.catalog.model.SortType
import de.fenrorel.lounge.filters.data.FilterUiModelToQueryMapConverter
import de.fenrorel.lounge.tracking.ga.EventElement
import de.fenrorel.lounge.tracking.ga.ScreenNames
import de.fenrorel.lounge.tracking.ga.SortingFilterLevel
import de.fenrorel.lounge.tracking.ga.SortingFiltersValue
import app.filters2.FilterItemListener as FilterItemClickListener
import app.campaign.list.ItemsAdapter as FilterItemsAdapter
import filter.ui.model.FilterUiModel as BaseFilterUiModel
import filter.ui.model.BrandFilterUiModel
import filter.ui.model.CategoryFilterUiModel
import filter.ui.model.ColorFilterUiModel
import filter.ui.model.FilterUiModel2 as FilterUiModel
import filter.ui.model.MaterialFilterUiModel
import filter.ui.model.MyFilterUiModel
import filter.ui.model.PriceFilterUiModel
import filter.ui.model.SizeFilterUiModel
import filter.ui.model.SortingUiModel
import app.talvonex.FilterTracker
import fragmentcallbacks.FragmentCallbackAction
import app.ui.base.BaseEmbeddableDialogFragment as BaseBottomSheetFragment
import app.filters2.FilterCommonFragment as BaseSubFilterFragment
import myfilter2.MyFilterFragment
import app.di3.ConsentFactory as MyFilterTrackerFactory
import tracking.MyFilterTracker
import parceling.readFilterSelection
import parceling.writeFilterSelection
import app.catalog.uimodel.SortUiModel
import app.customer.sync.GaEvent2 as FilterEvent
import app.customer.sync.ScreenViewEvent
import app.filters2.FilterActions as CatalogFilterFragmentAction
import filters.FilterSelectionListener as SelectionListener

class CatalogFilterFragment : Hilt_CatalogFilterFragment(), SelectionListener, FilterNavigator, FilterItemClickListener {

    companion object {
        /**
         * The sheet over [filter] of [campaignId]: [navigateToMyFilters] opens My Filters at once,
         * [showBrandFilter] keeps the brand filter, [searchPhrase] is the search catalog's query.
         */
        @JvmStatic
        fun newInstance(
            campaignId: String?,
            filter: FilterUiModel?,
            navigateToMyFilters: Boolean,
            isFromBrandCatalog: Boolean,
            showBrandFilter: Boolean,
            searchPhrase: String?,
        ) = CatalogFilterFragment().also {
            // The two booleans are read back in onCreate under these same keys.
            BaseSubFilterFragment.withArguments(
                it, campaignId, filter, isFromBrandCatalog, null,
                "NAVIGATE_TO_MY_FILTERS" to navigateToMyFilters,
                "SHOW_BRAND_FILTER" to showBrandFilter,
                "SEARCH_PHRASE" to searchPhrase,
            )
        }
    }

    /**
     * When true, onViewCreated opens the My Filters sub-sheet as soon as the view is set up.
     */
    var navigateToMyFilters: Boolean = false

    lateinit var presenter: FilterPresenter

    lateinit var catalogPreferences: CatalogPreferences

    lateinit var myFilterTrackerFactory: MyFilterTrackerFactory

    // The presenter's FilterNavigator (FilterNavigatorImpl is declared nowhere): the sheet itself,
    // set by its Hilt base; navigateToSub only checks that it was injected.
    lateinit var filterNavigator: FilterNavigator

    lateinit var queryMapConverter: FilterUiModelToQueryMapConverter

    var currentSearchTerm: String? = null

    internal var itemsAdapter: FilterItemsAdapter? = null

    lateinit var binding: RecyclerViewBinding

    // queryMap that later on is used to see if something has changed
    var lastQueryMap: String? = null
    /**
     * Set only by onFilterChanged with scroll true; while it is false, onBeforeDismiss tracks the
     * applied filters, and onCancel may send a cancel event instead.
     */
    var isFilterApplied: Boolean = false

    /**
     * Handed to the presenter in onStart; on a brand catalog, false makes the presenter drop the
     * brand filter from the list.
     */
    var showBrandFilter: Boolean = true

    /**
     * Built on first use by the action object of kind 1; trackMyFilterEntry casts it to
     * MyFilterTracker.
     */
    val myFilterTracker by lazy(CatalogFilterFragmentAction(this, 1))

    override val titleResId: Int = 2131952030

    /**
     * Reads and writes go through filterUiModelOrThrow, so assigning `filter` replaces the model
     * held by the base sheet.
     */
    var filter: FilterUiModel by this::filterUiModelOrThrow

    /**
     * Read from the arguments on each access; null when there are no arguments or no such key.
     */
    val brandId: String?
        get() = arguments?.getString(BRAND_ID)

    override fun getFilterUiModel(): FilterUiModel = filter

    /**
     * Applying tracks the same way as dismissing, including the skip once isFilterApplied is set.
     */
    override fun onApply() = onBeforeDismiss()

    val callback: FragmentCallbackAction = FragmentCallbackAction(20, this)

    private fun findSelectedSort(sortingUiModel: SortingUiModel?): SortUiModel? =
        sortingUiModel?.sortOptions?.find { it.isSelected }

    /**
     * The my-filter switch state is saved first, on both paths, so it persists even when back only
     * closes the sub-filter layer.
     */
    override fun onBackPressed() {
        catalogPreferences.setMyFilterEnabled(filter.myFilter?.switchedOn == true)
        // While the sub-filter container is visible, back closes it through closeDialog and never
        // reaches the base handler.
        if (baseBinding.subFilterContainer.visibility == View.VISIBLE) {
            closeDialog(false, false)
            return
        }
        super.onBackPressed()
    }

    /**
     * The presenter calls this with true when a load starts and with false once the filters are
     * shown.
     */
    override fun showLoading(isLoading: Boolean) {
        setProgressVisible(isLoading)
        setLoading(isLoading)
    }

    fun getTitleRes(): Int = titleResId

    override fun onCancel(dialog: DialogInterface) {
        // Both values are nullable strings, and two nulls count as equal; a sheet opened and
        // cancelled with no change in the query string and nothing applied sends only the cancel
        // event.
        if (lastQueryMap.equals(currentSearchTerm, ignoreCase = false) && !isFilterApplied) {
            val tracker = filterTracker
            tracker.sendEvent(Bundle(), "catalog_filter_cancel|catalog|filter|Event - Catalog - Filter")
            val event = FilterEvent(
                if (tracker.searchCatalog) ScreenNames.SEARCH_CATALOG else if (tracker.crossCampaignFilter) ScreenNames.SOLNOMEX else ScreenNames.FILTER,
                EventElement.FILTER,
                tracker.eventContext(),
                4
            )
            tracker.trackingBus.track(event)
            return
        }
        // Any change to the query string since the view was created, or an applied filter, is
        // tracked as applied filters with the current total count.
        filterTracker.trackFiltersApplied(filter.getFilterList(), campaignId, filterTotalItemsCount)
    }

    /**
     * Clears every filter's selection and resets sorting to DEFAULT, reloads, tracks the reset,
     * and nulls currentSearchTerm.
     */
    override fun onClearFilters() {
        val presenter = presenter
        val filter = filter
        for (model in filter.getFilterList()) {
            // A category filter that cannot be removed is reset to the root of its selected path
            if (!presenter.hasCategories &&
                presenter.brandId == null &&
                presenter.campaignId == null &&
                model is CategoryFilterUiModel
            ) {
                // The leaf is the last element of the selection set; the first entry of its path
                // gives the root id. For example, with a selection {shoes, sneakers} whose path
                // starts at shoes, the selection becomes {shoes}.
                val leaf = model.categoriesSelection.lastOrNull()
                val formattedPath = if (leaf != null) {
                    val categoryHelper = presenter.categoryHelper
                    categoryHelper.getCategoryPath(model, categoryHelper.findCategory(leaf, model))
                        .firstOrNull()?.categoryId
                } else {
                    null
                }
                // With no selection or an empty path, the category model is left as it was.
                if (formattedPath != null) {
                    filter.categoryFilter = model.copy(categoriesSelection = setOf(formattedPath))
                }
                // Skips the generic reset below so the category keeps its root.
                continue
            }
            when (model) {
                is CategoryFilterUiModel ->
                    filter.categoryFilter = model.copy(categoriesSelection = emptySet())
                is SizeFilterUiModel ->
                    filter.sizeFilter = model.copy(sizeSelection = emptyMap())
                is ColorFilterUiModel ->
                    filter.colorFilter = model.copy(colorSelection = null)
                is MyFilterUiModel ->
                    filter.myFilter = model.copy(switchedOn = false)
                is BrandFilterUiModel ->
                    filter.brandFilter = model.copy(brandSelection = emptyMap())
                is MaterialFilterUiModel ->
                    filter.materialFilter = model.copyWithoutSelection()
                is PriceFilterUiModel -> {
                    // Price is reset in place to its original bounds instead of being copied, so
                    // the model object already in `filter` changes directly.
                    model.minPrice = model.originalMinPrice
                    model.maxPrice = model.originalMaxPrice
                }
                else -> Unit
            }
        }
        val sortingUiModel = filter.sorting
        if (sortingUiModel != null) {
            // Exactly the DEFAULT options end up selected. For example, [SAVINGS selected,
            // DEFAULT] becomes [SAVINGS off, DEFAULT on]; a list without DEFAULT ends with nothing
            // selected.
            val defaultSortUiModels = sortingUiModel.sortOptions.map { sortUiModel ->
                sortUiModel.copy(isSelected = sortUiModel.sortType == SortType.DEFAULT)
            }
            filter.sorting = SortingUiModel(defaultSortUiModels)
        }
        presenter.loadFilters(filter, null)

        val tracker = filterTracker
        tracker.sendEvent(Bundle(), "catalog_filter_reset|catalog|filter|Event - Catalog - Filter")
        tracker.trackElement(EventElement.ALL_FILTER)
        // With null here, any later query string differs, so the next onFilterChanged always
        // reloads, and onCancel no longer treats the state as unchanged unless lastQueryMap is
        // null too.
        currentSearchTerm = null
    }

    override fun onBeforeDismiss() {
        // Skipped once onFilterChanged has marked the filters applied.
        if (!isFilterApplied) {
            filterTracker.trackFiltersApplied(filter.getFilterList(), campaignId, filterTotalItemsCount)
        }
    }

    override fun inflateContent(inflater: LayoutInflater, container: FrameLayout): View {
        // Inflated without attaching and then added by hand, so the returned view is already
        // inside the container.
        val view = inflater.inflate(2131558567, container, false)
        container.addView(view)
        if (view == null) {
            throw NullPointerException("rootView")
        }
        // The layout's root must be a RecyclerView, otherwise this cast throws.
        val recyclerView = view as RecyclerView
        binding = RecyclerViewBinding(recyclerView, 0)
        return recyclerView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When arguments exist but a key is missing, getBoolean yields false; the fallbacks after
        // ?: apply only when arguments is null.
        navigateToMyFilters = arguments?.getBoolean("NAVIGATE_TO_MY_FILTERS") ?: false
        showBrandFilter = arguments?.getBoolean("SHOW_BRAND_FILTER") ?: true
    }

    /**
     * The presenter's fields must be set before loadFilters, because the load coroutine reads
     * campaignId, brandId and hasCategories from the presenter when it runs.
     */
    override fun onStart() {
        super.onStart()
        val presenter = presenter
        presenter.attachView(this)
        // A filter screen view is tracked on every start, including returns from the background.
        presenter.trackingBus.track(ScreenViewEvent(ScreenNames.FILTER))
        val campaignId = campaignId
        val hasCategories = isFromBrandCatalog
        val showBrandFilter = showBrandFilter
        val brandId = brandId
        presenter.campaignId = campaignId
        presenter.hasCategories = hasCategories
        presenter.brandId = brandId
        presenter.showBrandFilter = showBrandFilter
        presenter.loadFilters(filter, null)
    }

    override fun onStop() {
        // Detached before super so no load result reaches a stopped view through the presenter.
        presenter.detachView()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val recyclerView = binding.root as RecyclerView
        // The layout manager is set here because inflateContent only creates the binding.
        recyclerView.layoutManager = LinearLayoutManager(activity)
        // The baseline query string: currentSearchTerm and lastQueryMap start out equal, and
        // onCancel compares the two.
        currentSearchTerm = queryMapConverter.toQueryMap(filter, false, false, emptySet()).toString()
        setOnBackAction(CatalogFilterFragmentAction(this, 0))
        lastQueryMap = currentSearchTerm

        // The flag is ignored when the filter has no my-filter model.
        if (navigateToMyFilters) {
            filter.myFilter?.let { navigateToSub(it) }
        }
    }

    override fun onFilterChanged(newFilter: FilterUiModel, scroll: Boolean) {
        val newSort = findSelectedSort(newFilter.sorting)
        val oldSort = findSelectedSort(filter.sorting)
        // Computed from the old filter, so it has to come before the assignment below.
        val isUnchanged = newSort == oldSort
        filter = newFilter
        if (scroll) {
            // A scroll change marks the filters as applied, which silences the dismiss and cancel
            // tracking.
            isFilterApplied = true
        }
        val newQueryMap = queryMapConverter.toQueryMap(filter, false, false, emptySet()).toString()
        // A reload happens only when the query string differs. For example, a change that leaves
        // the string as it was keeps the list without loading.
        if (newQueryMap != currentSearchTerm) {
            presenter.loadFilters(filter, null)
            currentSearchTerm = newQueryMap
        }

        // Only a change of the selected sort acts here: with scroll the sheet goes back through
        // onBackPressed, and otherwise the rows are re-set locally.
        if (newFilter.sorting != null && !isUnchanged) {
            if (scroll) {
                onBackPressed()
                return
            }
            itemsAdapter?.let { adapter ->
                val isSingleBrand: Boolean? = newFilter.brandFilter?.let { it.brandModelDataList?.size == 1 }
                val modelsToDisplay =
                    if (isSingleBrand == true)
                        // Same rule as the presenter's list: with exactly one brand, the brand
                        // filter is appended after the regular rows.
                        newFilter.getFilterList() + newFilter.brandFilter!!
                    else
                        newFilter.getFilterList()
                adapter.setItems(modelsToDisplay)
            }
        }
    }

    /**
     * Builds the sub-filter sheet that matches the model type and shows it in the child fragment
     * manager under the tag "sub-filter".
     */
    fun navigateToSub(filterModel: BaseFilterUiModel) {
        // Fails when the navigator has not been injected
        filterNavigator
        val campaignId = campaignId
        val filter = filter
        // True only outside a brand catalog with neither a campaign nor a brand id.
        val isFromCcfCatalog = !isFromBrandCatalog && this.campaignId == null && brandId == null
        val hasCategories = isFromBrandCatalog
        val brandId = brandId
        // The sub filter works on its own copy of the filter, made through a parcel
        val parcel = Parcel.obtain()
        val filterCopy = try {
            writeFilterSelection(filter, parcel)
            // The parcel is rewound so the read starts at the written data, not at its end.
            parcel.setDataPosition(0)
            readFilterSelection(parcel)
        } finally {
            // The parcel is recycled even when writing or reading throws.
            parcel.recycle()
        }
        val fragment: BaseBottomSheetFragment = when (filterModel) {
            is CategoryFilterUiModel -> CategoriesFilterFragment().also {
                BaseSubFilterFragment.withArguments(
                    it, campaignId, filterCopy, hasCategories, brandId,
                    Pair("isFromSolnoMex", false),
                    Pair("isFromCcfCatalog", isFromCcfCatalog)
                )
            }
            is SizeFilterUiModel -> SizeFilterFragment().also {
                BaseSubFilterFragment.withArguments(it, campaignId, filterCopy, hasCategories, brandId)
            }
            is ColorFilterUiModel -> ColorFilterFragment().also {
                BaseSubFilterFragment.withArguments(it, campaignId, filterCopy, hasCategories, brandId)
            }
            is PriceFilterUiModel -> PriceFilterFragment().also {
                BaseSubFilterFragment.withArguments(it, campaignId, filterCopy, hasCategories, brandId)
            }
            is MyFilterUiModel -> MyFilterFragment().also {
                // My Filters gets its own argument bundle instead of withArguments, and no brand
                // id.
                it.arguments = bundleOf(
                    Pair("CURRENT_FILTER_MODEL", filterCopy),
                    Pair("CAMPAIGN_ID", campaignId),
                    Pair("isFromBrandCatalog", hasCategories),
                    Pair("IS_ENTRY_FROM_CATALOG", false)
                )
            }
            is BrandFilterUiModel -> BrandFilterFragment().also {
                BaseSubFilterFragment.withArguments(it, campaignId, filterCopy, hasCategories, brandId)
            }
            is MaterialFilterUiModel -> MaterialFilterFragment().also {
                BaseSubFilterFragment.withArguments(it, campaignId, filterCopy, hasCategories, brandId)
            }
            is SortingUiModel -> SortingFilterFragment().also {
                BaseSubFilterFragment.withArguments(it, campaignId, filterCopy, hasCategories, brandId)
            }
            else -> throw NoWhenBranchMatchedException()
        }
        fragment.show(childFragmentManager, "sub-filter")
    }

    fun trackMyFilterEntry(isMyFilterEntry: Boolean, tracking: Boolean) {
        val presenter = presenter
        val filter = filter
        val myFilterUiModel = filter.myFilter
        // Sets the switch on a copy; when there is no my-filter model, it stays null and the
        // reload runs anyway.
        filter.myFilter = myFilterUiModel?.copy(switchedOn = isMyFilterEntry)
        presenter.loadFilters(filter, LoadCallback(isMyFilterEntry, presenter, filter, 7))
        if (tracking) {
            (myFilterTracker as MyFilterTracker).trackMyFilterToggle(campaignId, isMyFilterEntry, false)
        }
    }

    /** A filter row of the overview opens that filter's page. */
    override fun onFilterClicked(filter: BaseFilterUiModel) = navigateToFilter(filter)

    /**
     * The my-filter row: without saved sizes (disabled, its switch hidden) it opens my filter to
     * choose them; with them, its switch applies my filter or takes it off, tracked.
     */
    override fun onFilterChecked(filter: BaseFilterUiModel, isChecked: Boolean) =
        if (filter.isEnabled) trackMyFilterEntry(isChecked, true) else navigateToFilter(filter)

    /**
     * Sends the click event that fits the filter type, then the shared click event, then opens the
     * sub-filter.
     */
    fun navigateToFilter(filterModel: BaseFilterUiModel) {
        val tracker = filterTracker
        val filterType = filterModel.filterType
        val filter = filter
        val bundle = bundleOf(Pair("productCampaign", campaignId))
        val eventTracker = tracker.trackingBus
        // Ordinals 0 and 4 send no type-specific event, and ordinals above 7 throw before any
        // navigation happens.
        when (filterType.ordinal) {
            0, 4 -> Unit
            1 -> tracker.sendEvent(bundle, "catalog_filterSize_click|catalog|filter|Event - Catalog - Filter")
            2 -> tracker.sendEvent(bundle, "catalog_filterColor_click|catalog|filter|Event - Catalog - Filter")
            3 -> tracker.sendEvent(bundle, "catalog_filterPrice_click|catalog|filter|Event - Catalog - Filter")
            6 -> tracker.sendEvent(bundle, "catalog_filterMaterial_click|catalog|filter|Event - Catalog - Filter")
            5 -> {
                // The brand count, which may be null, is merged with the productCampaign bundle.
                val brandBundle = bundleOf(Pair("items", filter.brandFilter?.brandModelDataList?.size))
                brandBundle.putAll(bundle)
                tracker.sendEvent(brandBundle, "catalog_filterBrand_click|catalog|filter|Event - Catalog - Filter")
            }
            7 -> {
                val sortType = findSelectedSort(filter.sorting)?.sortType
                // A missing selection or any other sort type is reported as DEFAULT.
                val value = when (sortType) {
                    SortType.SAVINGS -> SortingFiltersValue.SAVINGS
                    SortType.PRICE_ASC -> SortingFiltersValue.PRICE_ASC
                    SortType.PRICE_DESC -> SortingFiltersValue.PRICE_DESC
                    SortType.AVAILABILITY -> SortingFiltersValue.AVAILABILITY
                    else -> SortingFiltersValue.DEFAULT
                }
                eventTracker.track(
                    FilterEvent(EventElement.SORTING, tracker.eventContext(), SortingFilterLevel.CLICKED, value)
                )
            }
            else -> throw NoWhenBranchMatchedException()
        }
        // Sent for every type, after the type-specific event and before navigating.
        eventTracker.track(
            FilterEvent(
                if (tracker.searchCatalog) ScreenNames.SEARCH_CATALOG else if (tracker.crossCampaignFilter) ScreenNames.SOLNOMEX else ScreenNames.FILTER,
                FilterTracker.eventElementFor(filterType),
                tracker.eventContext(),
                17
            )
        )
        navigateToSub(filterModel)
    }
}
