package app.filters2

import app.catalog.state.SwitchingLambda as LoadCallback
import app.category.CategoryFilterKt as CategoryTreeHelper
import de.fenrorel.lounge.featureconfig.FiltersConfig as FilterConfig
import de.fenrorel.lounge.authentication.data.SwitchLambda as ResultCallback
import app.myfilter.MyFilterCallback as ErrorCallback
import welnelin.WelneLinManager as WelneLinController
import filter.ui.model.FilterUiModel2 as FilterUiModel
import app.ui.base.BasePresenter
import app.di3.ConsentFactory as MyFilterTrackerFactory
import app.filter.coroutine.FilterRepository
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.campaign.list.ItemsAdapter as FilterItemsAdapter
import de.fenrorel.lounge.filters.data.FilterType

class FilterPresenter(
    val welneLinController: WelneLinController,
    val filterConfig: FilterConfig,
    val myFilterTrackerFactory: MyFilterTrackerFactory,
    val categoryHelper: CategoryTreeHelper,
    val repository: FilterRepository
) : BasePresenter() {
    // read by nobody; its type (myfilters.MyFilterSettings) is declared nowhere and nothing sets it
    lateinit var myFilterSettings: Any
    /**
     * The fragment sets these before every load, and FilterLoadCoroutine reads them.
     */
    var campaignId: String? = null
    var hasCategories: Boolean = false
    var brandId: String? = null
    /**
     * Created on first access only.
     */
    val welneLin: Lazy<Any?> = lazy(FilterPresenterAction(this, 0))
    var showBrandFilter: Boolean = true
    val myFilterTrackerLazy: Lazy<Any?> = lazy(FilterPresenterAction(this, 1))

    /**
     * The loading state is shown first, so a view must already be attached. onLoaded may be null.
     */
    fun loadFilters(filter: FilterUiModel, onLoaded: LoadCallback?) {
        (requireView() as FilterNavigator).showLoading(true)
        val dispatchers = dispatchers
        // The result and any error are handled by the callbacks. onLoaded is passed on with the
        // result.
        subscribeSingle(
            com.bumptech.glide.d_2.q(dispatchers.io, FilterLoadCoroutine(this, filter)),
            ResultCallback(this, 27, onLoaded)::invoke,
            ErrorCallback(3, this)::invoke
        )
    }

    /**
     * The load's result (ResultCallback kind 27). An empty result is reported and shown as an error.
     * Otherwise the sheet lists the filters, the brand filter hidden on a brand catalog unless it is
     * to be shown. onLoaded gets the item count in both cases.
     */
    fun showFilters(state: FilterUiModel, onLoaded: ((Int?) -> Any?)?) {
        val fragment = requireView() as CatalogFilterFragment
        if (state.itemCount == 0) {
            val campaignId = campaignId
            watchdog.warning(
                "0 articles in filter overview",
                if (campaignId != null) mapOf("campaignId" to campaignId) else emptyMap()
            )
            fragment.showError(resourceProvider.getString(2131952019))
        } else {
            val filterTracker = fragment.filterTracker
            // The brand filter is tracked only outside brand catalogs. The material filter is
            // tracked whenever it is present.
            if (state.brandFilter != null && !hasCategories) {
                filterTracker.trackFilterShown(FilterType.BRAND, campaignId)
            }
            if (state.materialFilter != null) {
                filterTracker.trackFilterShown(FilterType.MATERIAL, campaignId)
            }
            fragment.showLoading(false)
            // A state without a count throws here.
            fragment.updateTotalItemsCount(state.itemCount!!)
            val shownState = if (hasCategories && !showBrandFilter) state.copy(brandFilter = null) else state
            // The adapter is created once.
            if (fragment.itemsAdapter == null) {
                val newAdapter = FilterItemsAdapter(fragment, false)
                fragment.itemsAdapter = newAdapter
                (fragment.binding.root as RecyclerView).adapter = newAdapter
            }
            fragment.baseBinding.errorView.hideError()
            fragment.baseBinding.discover.discover.isEnabled = true
            fragment.itemsAdapter?.let { adapter ->
                val brands = shownState.brandFilter?.brandModelDataList
                // With exactly one brand, the brand filter is appended after the regular items.
                adapter.setItems(
                    if (brands != null && brands.size == 1) shownState.getFilterList() + shownState.brandFilter!!
                    else shownState.getFilterList()
                )
            }
            fragment.binding.root.visibility = View.VISIBLE
            fragment.baseBinding.toolbar.setActionTextVisible(true)
            // The query is recorded after the list is submitted, so it reflects the filters on screen.
            fragment.currentSearchTerm = fragment.queryMapConverter
                .toQueryMap(fragment.filter, false, false, emptySet())
                .toString()
        }
        onLoaded?.invoke(state.itemCount)
    }
}
