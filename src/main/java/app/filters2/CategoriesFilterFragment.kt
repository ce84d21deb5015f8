/*
 * Hosts the categories filter screen. It inflates and binds the layout, renders each UI state from
 * the view model into a category list and a row of path headers, and passes category and header
 * clicks back to the view model. Applying goes through trackAndApply, which picks a tracking path
 * from the SolnoMex flag and the campaign id. When embedded it then opens the cross-campaign
 * catalog; otherwise it returns the filter as a fragment result under the request key from the
 * arguments. binding is lateinit: inflateContent must set it before onViewCreated, render or
 * requestAccessibilityFocus read it.
 */
package app.filters2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.core.view.doOnNextLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.CategoriesFilterAdapter
import animation.LifecycleValueAnimator
import app.campaign.list.FilterHost
import app.category.formatSelection
import app.category.findLevelThreeChildren
import app.category.getCategoryPath
import app.category.getDeepestCategories
import app.category.hasMultipleSecondLevel
import app.async.ArgumentDelegate
import app.talvonex.FilterTracker
import imageloading.loadImage
import factories.GroupFactory
import androidx.viewbinding.ViewBindings
import app.ui.categoryfilter.CategoriesFilterHeaderView
import app.webview.binding.ScreenBinding
import app.customer.sync.GaEvent
import app.tracking5.GtmBundleEvent
import com.google.android.gms.internal.measurement.z1_2
import de.fenrorel.lounge.catalog.ui.CatalogNavigatorImpl
import de.fenrorel.lounge.filters.data.FilterType
import de.fenrorel.lounge.filters.ui.CategoriesFilterViewModel
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import de.fenrorel.lounge.tracking.ga.EventContext
import de.fenrorel.lounge.tracking.ga.EventElement
import de.fenrorel.lounge.tracking.ga.ScreenNames
import navigation.Host
import filter.ui.model.CategoriesUiModelData
import filter.ui.model.CategoriesFilterUiState
import javax.inject.Inject
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CategoriesFilterFragment : PasswordValidationError(), FilterHost {

    val viewModel: CategoriesFilterViewModel by viewModels()

    /**
     * Built on first use; each item click is passed to onCategoryClicked on the view model.
     */
    private val adapter by lazy {
        CategoriesFilterAdapter { viewModel.onCategoryClicked(it) }
    }

    @Inject lateinit var watchdog: Watchdog

    /**
     * When this is null, trackAndApply sends no fragment result in its non-embedded branch.
     */
    private val fragmentResultRequestKey: String? by ArgumentDelegate(null, null, String::class.java, true)

    lateinit var binding: ScreenBinding
    val themeResId: Int = R.style.Theme_Zalando_Lounge

    override fun onBackPressed() {
        // When embedded, back acts as apply; otherwise the base back handling runs.
        if (isFragmentEmbedded) {
            // Back applies the filter unless the item count is exactly 0. A null count still
            // applies.
            if (filterTotalItemsCount == null || filterTotalItemsCount != 0)  trackAndApply()
            else notifier.showErrorBanner(view, getString(R.string.category_error_not_include_default))
        } else {
            super.onBackPressed()
        }
    }

    @Inject lateinit var catalogNavigator: CatalogNavigatorImpl

    /**
     * Reads the filter from the latest UI state, so it reflects any update onApply made before
     * trackAndApply sends it on.
     */
    override fun getFilterUiModel() =
        (viewModel.uiStateFlow.value).currentFilter

    /**
     * Tracks the selected level first. For a catalog opened from Ccf with initialised headers and
     * no selected category, it falls back to the first header. The header list is cut to that
     * header, and the filter selection becomes only its id. If a category is selected, or
     * categories is null, the filter is left unchanged.
     */
    override fun onApply() {
        filterTracker.trackFilterSelection(FilterType.CATEGORIES, level = selectedLevel)
        with(viewModel) {
            if (isHeaderListInitialized && isFromCcfCatalog) {
                val categories = categories
                if (categories != null) {
                    val selectedCat = categories.find { categoriesUiModelData -> categoriesUiModelData.isSelected }
                    if (selectedCat != null) return
                    // first() throws NoSuchElementException if headerList is empty.
                    val firstHeader = headerList.first()
                    headerList.clear()
                    headerList.add(firstHeader)
                    // requireNotNull throws IllegalArgumentException when the current model has no
                    // category filter.
                    val categoryFilter = requireNotNull(getCurrentFilterModel().categoryFilter)
                    uiState.update {
                        it.copy(
                            currentFilter = it.currentFilter.copy(
                                categoryFilter = categoryFilter.copy(categoriesSelection = linkedSetOf(firstHeader.categoryId)),
                            ),
                        )
                    }
                }
            }
        }
    }

    /**
     * Resets the header path in the view model and tracks a reset with no level.
     */
    override fun onClearFilters() {
        with(viewModel) {
            resetHeaderList()
            filterTracker.trackFilterReset(FilterType.CATEGORIES, null)
        }
    }

    /**
     * Three tracking paths. SolnoMex without a campaign sends cross-campaign events, SolnoMex with
     * a campaign sends none, and everything else sends catalog events. items falls back to 0 when
     * the item count is null.
     */
    override fun trackAndApply() {
        with(viewModel) {
            val items = filterTotalItemsCount ?: 0
            val categoryFilterModel = requireNotNull(getCurrentFilterModel().categoryFilter)
            val isSolnoMex = isFromSolnoMex
            val campaignId = campaignId
            when {
                isSolnoMex && campaignId == null -> {
                    // The delivery step picks the GTM tag. Steps 1, 2 and 3 each map to a level
                    // tag; any other value sends no GTM event, but the GA event below is still
                    // dispatched.
                    val promiseType = tracker.run { categoryFilterModel.getDeliveryStep() }
                    val trackingBus = tracker.trackingBus
                    val tag = when (promiseType) {
                        1 -> "crossCampaignFilter_lvl1_apply|Cross Campaign Filter|lvl1|Tag_GA_crossCampaignFilters"
                        2 -> "crossCampaignFilter_lvl2_apply|Cross Campaign Filter|lvl2|Tag_GA_crossCampaignFilters"
                        3 -> "crossCampaignFilter_lvl3_apply|Cross Campaign Filter|lvl3|Tag_GA_crossCampaignFilters"
                        else -> null
                    }
                    if (tag != null) {
                        trackingBus.dispatch(
                            GtmBundleEvent(
                                tag,
                                "app.screen.solnoMex",
                                bundleOf(
                                    "filterValues" to tracker.buildPromiseSummary(categoryFilterModel),
                                    "items" to items,
                                ),
                            ),
                        )
                    }
                    trackingBus.dispatch(
                        GaEvent(ScreenNames.SOLNOMEX, EventElement.CATEGORY_FILTER, EventContext.CROSS_CAMPAIGN_FILTER, tracker.run { categoryFilterModel.getDeliveryStep() }, formatSelection(categoryFilterModel), items),
                    )
                }
                // SolnoMex inside a campaign sends no tracking, but the navigation after the when
                // block still runs.
                isSolnoMex && campaignId != null -> {}
                else -> {
                    // With no deepest category, return@with leaves only the with block: tracking
                    // is skipped, yet navigation or the fragment result below still happens.
                    val selectedCat = categoryFilterModel.getDeepestCategories().lastOrNull() ?: return@with

                    // Level-three children are attached only when the filter lacks multiple
                    // second-level categories. Otherwise filtersData stays null and no
                    // campaign_level_5 key is written.
                    val filtersData = if (categoryFilterModel.hasMultipleSecondLevel()) null else categoryFilterModel.findLevelThreeChildren(selectedCat)
                    val model = catalogTracker.value
                    val bundle = FilterTracker.buildCategoryBundle(selectedCat, campaignId, items)

                    val pathBundle = Bundle()

                    val list = categoryFilterModel.getDeepestCategories()
                    // Each category on the path to the last deepest category writes its id under
                    // the key for its level.
                    val listPath = getCategoryPath(categoryFilterModel, list.lastOrNull())
                    listPath.forEach { entry ->
                        pathBundle.putString(FilterTracker.campaignLevelKey(entry.level), entry.categoryId)
                    }
                    val lastCategory = list.lastOrNull()
                    // The last deepest category's level key is then rewritten with all deepest ids
                    // joined by joinWithSemicolons, replacing any path entry already written at
                    // that level.
                    if (lastCategory != null) {
                        pathBundle.putString(FilterTracker.campaignLevelKey(lastCategory.level), with(FilterTracker) { list.map { it.categoryId }.joinWithSemicolons() })
                    }
                    // putAll runs after buildCategoryBundle, so the path keys replace any equal
                    // keys it set.
                    bundle.putAll(pathBundle)
                    if (filtersData != null) {
                        bundle.putString("campaign_level_5", with(FilterTracker) { filtersData.map { it.categoryId }.joinWithSemicolons() })
                    }
                    model.sendEvent(bundle, "catalog_filterCategory_apply|catalog|filter|Event - Catalog - Filter")

                    // Search catalog wins over cross-campaign filter when both flags are set.
                    val ga4EventName = when {
                        model.searchCatalog -> ScreenNames.SEARCH_CATALOG
                        model.crossCampaignFilter -> ScreenNames.SOLNOMEX
                        else -> ScreenNames.FILTER
                    }
                    // filterlvl is the first deepest category's level plus one, so a level of 2
                    // reports 3.
                    model.trackingBus.dispatch(
                        GaEvent(
                            screenName = ga4EventName,
                            element = EventElement.CATEGORY_FILTER,
                            context = model.eventContext(),
                            filterlvl = categoryFilterModel.getDeepestCategories().first().level + 1,
                            contentId = formatSelection(categoryFilterModel),
                            length = items
                        )
                    )

                }
            }
        }
        // Runs after every tracking branch, including the untracked ones; the non-embedded branch
        // sets a result only when a request key exists.
        if (isFragmentEmbedded) {
            catalogNavigator.openCrossCampaignCatalog(getFilterUiModel(), activity as Host)
        } else {
            fragmentResultRequestKey?.let {
                val filterState = getFilterUiModel()
                GroupFactory.setFragmentResult(bundleOf("crossCampaignFilter" to filterState), this, it)
            }
        }
    }

    /**
     * Inflates the layout into the container and looks up three required children in turn.
     * missingId always holds the id being looked up, so the exception names the first child that
     * is absent.
     */
    override fun inflateContent(inflater: LayoutInflater, container: FrameLayout): View {
        val view = inflater.inflate(R.layout.categories_filter_layout, container, false)
        container.addView(view)
        var missingId = R.id.categories_filter_content
        val contentView = ViewBindings.findChildViewById<View>(view, R.id.categories_filter_content) as LinearLayout?
        if (contentView != null) {
            missingId = R.id.categories_filter_list
            val errorView = ViewBindings.findChildViewById<View>(view, R.id.categories_filter_list) as RecyclerView?
            if (errorView != null) {
                missingId = R.id.categories_filter_spinner
                val progressView = ViewBindings.findChildViewById<View>(view, R.id.categories_filter_spinner)
                if (progressView != null) {
                    // The list RecyclerView is passed in the errorView position; onViewCreated
                    // reads it back through binding.errorView.
                    binding = ScreenBinding(view as LinearLayout, contentView, errorView, progressView, 5)
                    return binding.root
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Throws if the current filter has no category filter. When embedded, the item count starts
     * loading and the show-results button is disabled; when not embedded it is the reverse.
     * refreshCategories receives the same flag.
     */
    override fun onResume() {
        super.onResume()
        with(viewModel) {
            val tabbed = isFragmentEmbedded
            if (getCurrentFilterModel().categoryFilter == null)
                throw IllegalArgumentException("CategoriesFragment didn't receive categories filter")
            uiState.value = uiState.value.copy(isFilterItemCountLoading = tabbed, isShowResultsButtonEnabled = !tabbed)
            refreshCategories(tabbed)
        }
        z1_2.E(this, true) { onBackPressed() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        baseBinding.progress.visibility = View.GONE

        val list = binding.errorView as RecyclerView
        list.layoutManager = LinearLayoutManager(requireActivity())
        list.adapter = adapter
        // With no item animator, each submitted list is shown without change animations.
        list.itemAnimator = null

        if (isFragmentEmbedded) {
            toolbarController.getToolbar().setNavigationOnClickListener { onBackPressed() }
        }
        with (viewModel) {
            // The error view's retry reloads the categories (the view model's load).
            setRetryAction { refreshCategories(true) }
            // Launched in the view lifecycle scope, so every state is rendered until the view is
            // destroyed and the collection is cancelled.
            viewLifecycleOwner.lifecycleScope.launch { uiStateFlow.collect { state -> render(state) } }
        }
    }

    /**
     * The level of the deepest selected category, or null while nothing is selected.
     */
    val selectedLevel: Int?
        get() {
            val categoryFilter = viewModel.getCurrentFilterModel().categoryFilter ?: return null
            // Takes the highest level among listed categories whose ids are selected; a null list
            // or no match also yields null.
            return categoryFilter.categoriesModelDataList
                ?.filter { it.categoryId in categoryFilter.categoriesSelection }
                ?.maxOfOrNull { it.level }
        }

    /**
     * Each state fills the count, errors and buttons (bindState), the list, and, when the header
     * path changed, the header row of each category on the path.
     */
    fun render(state: CategoriesFilterUiState) {
        bindState(state) {}
        adapter.submitList(state.uiModel)
        // Header rows are rebuilt only when the state carries a header event; a null event keeps
        // the existing rows.
        state.showHeadersEvent?.let { event ->
            val container = binding.container as LinearLayout
            container.removeAllViews()
            // Only CategoriesUiModelData headers get a view; other header types are dropped.
            event.headers.filterIsInstance<CategoriesUiModelData>().forEach { container.addView(createCategoryView(it)) }
        }
    }

    /**
     * Animates a value from 0 to the measured height when appearing, and from the height to 0 when
     * hiding. Each frame sets translationY to height minus value and alpha to value over height.
     * With a height of 200, a value of 50 gives translation 150 and alpha 0.25. runIn ties the
     * animator to the view lifecycle, and trigger is handed to the animator.
     */
    fun animateVisibility(view: View, appear: Boolean, trigger: () -> Unit) {
        val start: Float = if (appear) 0f else view.measuredHeight.toFloat()
        val end: Float = view.measuredHeight - start

        val animator = LifecycleValueAnimator(
            start,
            end,
            resources.getInteger(android.R.integer.config_shortAnimTime).toLong(),
            { animated: Any? ->
                val value = animated as Float
                val translation = view.measuredHeight - value
                val alpha = value / view.measuredHeight
                view.translationY = translation
                view.alpha = alpha
            },
            trigger,
        )
        LifecycleValueAnimator.runIn(animator, viewLifecycleOwner)
    }

    /**
     * Builds one header row; tapping it calls onHeaderClicked with its category.
     */
    fun createCategoryView(category: CategoriesUiModelData): CategoriesFilterHeaderView {
        val header = CategoriesFilterHeaderView(requireContext())
        with (header) {
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            name = category.categoryName
            with (getCollapseIcon()) {
                // The collapse icon is hidden only for a level-0 header while nothing is selected.
                visibility = if (selectedLevel != null || category.level != 0) View.VISIBLE
                    else View.GONE
            }
            val iconUrl = category.iconUrl
            // A null or blank URL leaves the icon at its default visibility.
            if (!iconUrl.isNullOrBlank()) {
                getIcon().loadImage(iconUrl) {}
                getIcon().visibility = View.VISIBLE
            }
            setOnClickListener { viewModel.onHeaderClicked(category) }
        }
        return header
    }

    /**
     * Does nothing unless contentView is visible. Moves accessibility focus to a header or the
     * list, then hides contentView. Index 2 targets the second header. Index 0, a negative index,
     * or an empty container falls back to the list.
     */
    fun requestAccessibilityFocus(index: Int) {
        if ((binding.contentView as View).visibility != View.VISIBLE) return
        var focusedView: View? = null
        if (index > 0) {
            val container = binding.container as LinearLayout
            if (container.childCount > 0)
                // Index 1 is the first header; an index past the last header finds no view.
                focusedView = container.getChildAt(index - 1)
        }
        if (focusedView == null) focusedView = binding.errorView as View

        focusedView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        // Focus is requested at once if the view is laid out with no pending layout, otherwise
        // after its next layout pass. contentView is hidden only once focus has been requested.
        if (focusedView.isLaidOut && !focusedView.isLayoutRequested) {
            focusedView.requestFocus()
            (binding.contentView as View).visibility = View.GONE
        }
        else focusedView.doOnNextLayout {
            it.requestFocus()
            (binding.contentView as View).visibility = View.GONE
        }
    }

    companion object
}
