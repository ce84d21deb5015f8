/*
 * Shows a searchable brand list inside a filter screen and reports opening, applying and clearing
 * it to tracking. inflateContent builds the ScreenBinding, and onViewCreated wires it up: the
 * search view forwards text, focus and clear events to BrandFilterViewModel, and the list uses a
 * DelegateAdapter whose item delegate also holds that view model. onStart refreshes brands when
 * the view model asks for it, and a new BrandFilterLoader runs each time the fragment reaches
 * STARTED. The shared state is the view model's brandFilter together with its currentFilterModel,
 * which getFilterModel hands out, and clearing writes both. When the view model reports a SolnoMex
 * origin, onApply and onClearFilters send SolnoMex GA events instead of brand tracker events, and
 * onStart adds a SolnoMex open event.
 */
package app.filters2

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.DelegateAdapter
import app.talvonex.FilterTracker
import app.customer.sync.GaEvent
import app.customer.sync.GaEvent2
import app.filtermodel.FilterModelProvider
import androidx.viewbinding.ViewBindings
import app.webview.binding.ScreenBinding
import impression.tracking.SeparatorItemDecoration
import de.fenrorel.lounge.R
import de.fenrorel.lounge.catalog.ui.CatalogFragment
import de.fenrorel.lounge.filters.data.FilterType
import de.fenrorel.lounge.filters.ui.BrandFilterViewModel
import de.fenrorel.lounge.lux.DebounceSearchView
import de.fenrorel.lounge.tracking.ga.EventContext
import de.fenrorel.lounge.tracking.ga.EventElement
import de.fenrorel.lounge.tracking.ga.ScreenNames
import de.fenrorel.lounge.ui.base.ToolbarController
import kotlinx.coroutines.launch

class BrandFilterFragment : BaseBrandFilterFragment(), FilterModelProvider {

    /**
     * Built on first use, which is in onViewCreated, so the view model is only reached once the
     * fragment can provide it; the item delegate shares that view model with the fragment.
     */
    val brandAdapter by lazy { DelegateAdapter.create(arrayOf(BrandItemDelegate(viewModel)), this) }
    // read by nobody; its type (app.state.StateStore) is declared nowhere and nothing sets it
    lateinit var stateStore: Any

    val viewModel: BrandFilterViewModel by viewModels()

    lateinit var binding: ScreenBinding

    private val titleRes = 2131952011

    override val titleResId get() = titleRes

    /**
     * Hands out the same model object that onClearFilters and onStart read and write, so callers
     * see those changes.
     */
    override fun getFilterModel() = viewModel.currentFilterModel

    override fun trackFilterOpen() {
        val filterType = FilterType.BRAND
        filterTracker.trackFilterOpened(filterType, filterUiModelOrThrow)
    }

    /**
     * filterCount is passed on as it stands, even when it is null, unlike in onStart, which falls
     * back to other values.
     */
    override fun onApply() {
        val model = viewModel
        val filterCount = filterTotalItemsCount

        // A SolnoMex origin sends one GA event with the non-null selected brand values joined by
        // ";" and returns before any brand tracker events. For example, values "A", null, "B" give
        // "A;B". A null selection counts as empty.
        if (model.isFromSolnoMex) {
            val filter = model.brandFilter
            val tracker = model.filterNavigator
            val value = com.bumptech.glide.d_2.t(
                (filter.brandSelection ?: emptyMap()).values.filterNotNull().joinToString(";")
            )
            tracker.trackingBus.track(
                GaEvent(
                    ScreenNames.SOLNOMEX,
                    EventElement.BRAND_FILTER,
                    EventContext.CROSS_CAMPAIGN_BRAND,
                    1,
                    value,
                    filterCount
                )
            )
            return
        }
        val brandTracker = model.brandFilterTracker
        // In the non-SolnoMex path this apply event is sent every time, and the campaign event
        // below is sent in addition only when a campaign id exists.
        brandTracker.value.trackBrandApply(model.brandFilter.brandSelection, filterCount)
        val campaignId = model.getCampaignId()
        if (campaignId != null) {
            val tracker = brandTracker.value
            val filter = model.brandFilter
            // For campaign "C1" the bundle ends up with the brand entries from buildBrandBundle
            // plus productCampaign=C1 and component="filter screen"; putAll runs before putString,
            // so the later key wins if buildBrandBundle already set "component".
            val campaignBundle = bundleOf("productCampaign" to campaignId)
            val bundle = FilterTracker.buildBrandBundle(filter.brandSelection)
            bundle.putAll(campaignBundle)
            bundle.putString("component", "filter screen")
            tracker.sendEvent(bundle, "catalog_filterBrand_apply|catalog|filter|Event - Catalog - Filter")
        }
    }

    override fun onClearFilters() {
        val model = viewModel
        // clear the brand selection and deselect all brand items
        val brandFilter = model.brandFilter.copy(
            brandSelection = emptyMap()
        )

        // A null brand list stays null; otherwise every item is copied unselected, so the list and
        // the selection map agree.
        val brandItems = model.brandFilter.brandModelDataList?.map { it.copy(isSelected = false) }

        model.brandFilter = brandFilter.copy(brandModelDataList = brandItems)

        val filterModelUpdated = model.brandFilter
        val currentFilterModel = model.currentFilterModel
        // The cleared filter is also written into currentFilterModel, which requestCount receives
        // below and getFilterModel returns, so both carry the empty selection.
        currentFilterModel.brandFilter = filterModelUpdated

        model.fetchBrandFilter()
        model.updateSelectionFlags()
        // The count is requested only after the filter model holds the cleared selection, so the
        // count matches the reset state.
        model.requestCount(currentFilterModel, 0L)

        // SolnoMex sends its own reset event and skips the brand tracker reset.
        if (model.isFromSolnoMex) {
            model.filterNavigator.trackingBus.track(
                GaEvent(ScreenNames.SOLNOMEX, EventElement.BRAND_FILTER, EventContext.CROSS_CAMPAIGN_BRAND)
            )
            return
        }
        model.brandFilterTracker.value.trackFilterReset(FilterType.BRAND, currentFilterModel)
    }

    override fun inflateContent(inflater: LayoutInflater, parent: FrameLayout): View {
        // The view is inflated without attaching and then added by hand, so the returned root is
        // the inflated layout itself and not the parent.
        val root = inflater.inflate(R.layout.screen_search, parent, false)
        parent.addView(root)

        // id of the first child view that could not be found
        var missingId = 2131361955
        val searchView = ViewBindings.findChildViewById<DebounceSearchView>(root, 2131361955)
        if (searchView != null) {
            missingId = 2131361956
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(root, 2131361956)
            if (recyclerView != null) {
                missingId = 2131362417
                val textView = ViewBindings.findChildViewById<TextView>(root, 2131362417)
                if (textView != null) {
                    // The binding keeps the search view as container, the list as errorView and
                    // the text as contentView. Later casts depend on this.
                    binding = ScreenBinding(root as ConstraintLayout, searchView, recyclerView, textView, 1)
                    return binding.root
                }
            }
        }
        val resourceName = root.resources.getResourceName(missingId)
        // A missing view fails inflation at once instead of leaving binding uninitialised for
        // onViewCreated.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onStart() {
        super.onStart()
        // get brands on start
        val filterCount = filterTotalItemsCount ?: filterUiModelOrThrow.itemCount ?: 0
        val model = viewModel
        if (model.needsRefresh) {
            // requireNotNull throws IllegalArgumentException if the filter model has no brand
            // filter; otherwise the view model starts from the filter model's brands before
            // fetching.
            val brandFilter = requireNotNull(model.currentFilterModel.brandFilter)
            model.brandFilter = brandFilter
            // Runs in viewModelScope, so the fetch is not tied to the fragment's lifecycle and
            // keeps going when the fragment stops.
            model.launchSafely(model.viewModelScope) {
                model.fetchBrands(filterCount)
            }
        }
        // onStart can run many times, so this open event is sent on each start from SolnoMex.
        if (viewModel.isFromSolnoMex) {
            viewModel.filterNavigator.trackingBus.track(
                GaEvent2(
                    ScreenNames.SOLNOMEX,
                    EventElement.BRAND_FILTER,
                    EventContext.CROSS_CAMPAIGN_BRAND,
                    0,
                    null
                )
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The close mode is used only when the fragment is nested in a CatalogFragment; otherwise
        // the home button is left as the base class set it.
        if (parentFragment is CatalogFragment) {
            setHomeButtonMode(ToolbarController.HomeButtonMode.CLOSE, false)
        }
        with(binding) {
            val searchView = container as DebounceSearchView
            searchView.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
            // Text, focus and clear events all go to the view model, which owns the search state.
            searchView.setSearchQueryListener(this@BrandFilterFragment::onSearchTextChanged)
            searchView.setOnFocusListener { hasFocus -> viewModel.onSearchFocusChanged(hasFocus) }
            searchView.setOnClearListener(viewModel::onSearchBarClearButtonClicked)
            val recyclerView = errorView as RecyclerView
            recyclerView.adapter = brandAdapter
            recyclerView.layoutManager = LinearLayoutManager(activity)

            val context = requireContext()
            val decoration = SeparatorItemDecoration(context, R.drawable.divider_horizontal_default, 1)
            recyclerView.addItemDecoration(decoration)
        }
        // A retry reruns the view model's load or refresh instead of re-inflating the screen.
        setRetryAction(viewModel::loadOrRefreshBrandFilter)
        viewLifecycleOwner.lifecycleScope.launch {
            // Tied to the fragment's own lifecycle: the loader starts on each STARTED, is
            // cancelled when the fragment stops, and the whole loop ends with the view lifecycle
            // scope.
            this@BrandFilterFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                BrandFilterLoader(this@BrandFilterFragment).load()
            }
        }
    }

    /**
     * isUserInput defaults to true, so a call that passes only the query counts as user input.
     */
    private fun onSearchTextChanged(query: String, isUserInput: Boolean = true) {
        viewModel.onSearchTextChanged(query, isUserInput)
    }
}
