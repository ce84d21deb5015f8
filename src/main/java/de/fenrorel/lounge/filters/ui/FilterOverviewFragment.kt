/*
 * Shows the list of filter types for one campaign, hands loading to an injected presenter and
 * opens a detail fragment for each filter type the user taps. onCreate fills the arguments, then
 * onViewCreated sets up the list, attaches the presenter and starts the first fetch. The
 * FilterView methods here (toggleError, enableProgress, showFilterOverview, hideFilterOverview)
 * are what the attached presenter can call back into. Detail fragments report back through
 * onActivityResult, where the current query string is compared with lastFetchedQuery so an
 * unchanged selection is not fetched again. A snapshot taken when the view is created decides
 * whether closing counts as a cancel.
 */
package de.fenrorel.lounge.filters.ui

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.wang.avi.AVLoadingIndicatorView
import de.fenrorel.lounge.catalog.R
import de.fenrorel.lounge.catalog.data.CatalogPreferences
import de.fenrorel.lounge.catalog.ui.FilterViewModel
import de.fenrorel.lounge.config.FeatureToggleService
import de.fenrorel.lounge.config.RemoteToggle
import de.fenrorel.lounge.config.withToggle
import de.fenrorel.lounge.core.R as coreR
import de.fenrorel.lounge.di.CatalogComponent
import de.fenrorel.lounge.di.CoreComponentProvider
import de.fenrorel.lounge.filters.adapter.FilterOverviewAdapter
import de.fenrorel.lounge.filters.adapter.FilterOverviewListener
import de.fenrorel.lounge.filters.data.FilterType
import de.fenrorel.lounge.filters.data.FilterViewModelToQueryMapConverter
import de.fenrorel.lounge.filters.ui.model.BaseFilterTypeViewModel
import de.fenrorel.lounge.filters.ui.model.CategoryFilterViewModel
import de.fenrorel.lounge.filters.ui.model.ColorFilterViewModel
import de.fenrorel.lounge.filters.ui.model.MyFilterViewModel
import de.fenrorel.lounge.filters.ui.model.PriceFilterViewModel
import de.fenrorel.lounge.filters.ui.model.SizeFilterViewModel
import de.fenrorel.lounge.myfilter.tracking.MyFilterTracker
import de.fenrorel.lounge.myfilter.ui.MyFilterFragmentBuilder
import de.fenrorel.lounge.ui.base.BaseSingleContainerFragment
import de.fenrorel.lounge.ui.util.ViewUtil
import de.fenrorel.lounge.ui.view.LoungeProgressView
import de.fenrorel.lounge.ui.view.LoungeTextView
import javax.inject.Inject
import zloungex.setVisibility

/**
 * The viewModel argument is passed to every detail fragment builder, and its query parameters are
 * read again after a detail returns.
 */
@FragmentWithArgs
class FilterOverviewFragment : BaseFilterFragment(), FilterOverviewListener, FilterView {

  @Arg
  lateinit var viewModel: FilterViewModel

  @Arg
  lateinit var campaignIdentifier: String

  @Inject
  lateinit var featureToggleService: FeatureToggleService

  @Inject
  lateinit var catalogPreferences: CatalogPreferences

  @Inject
  lateinit var presenter: FilterOverviewPresenter

  @Inject
  lateinit var queryMapConverter: FilterViewModelToQueryMapConverter

  @Inject
  lateinit var myFilterTracker: MyFilterTracker

  override fun layoutId() = R.layout.filter_overview_fragment_layout

  /**
   * String form of the query parameters last fetched or displayed; null after a reset, so any
   * non-null query compares as different.
   */
  private var lastFetchedQuery: String? = null
  /**
   * Snapshot of lastFetchedQuery taken once at the end of onViewCreated and compared on close.
   */
  private var originalFetchedQuery: String? = null
  /**
   * Lazy, so the adapter is built on first use in initRecyclerView, with this fragment as its
   * listener.
   */
  private val adapter by lazy { FilterOverviewAdapter(this) }
  private lateinit var errorMessage: LoungeTextView

  override fun inject(componentProvider: CoreComponentProvider) {
    CatalogComponent.CatalogComponentBuilder(componentProvider.coreComponent)
      .buildComponent()
      .inject(this)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // Arguments are injected before super.onCreate, so viewModel and campaignIdentifier are set
    // before the base class runs.
    FilterOverviewFragmentBuilder.injectArguments(this)
    super.onCreate(savedInstanceState)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Looked up before the presenter is attached, because toggleError writes to this view.
    errorMessage = view.findViewById(coreR.id.error_layout_text)
    initRecyclerView()
    // The presenter is attached before the fetch, so its callbacks have a view to reach.
    presenter.attachView(this)
    presenter.fetchFilters(campaignIdentifier, viewModel)

    lastFetchedQuery = queryMapConverter.getQueryParams(viewModel, false, false)
      .toString()

    view.findViewById<Button>(coreR.id.error_layout_retry_button).setOnClickListener {
      presenter.fetchFilters(campaignIdentifier, viewModel)
    }

    // Must come after lastFetchedQuery is set above; otherwise the snapshot stays null and every
    // close counts as a change.
    setFiltersOriginalSelection()
  }

  private fun setFiltersOriginalSelection() {
    originalFetchedQuery = lastFetchedQuery
  }

  /**
   * For example, if the snapshot is "a" and a detail fetch moved lastFetchedQuery to "b", this
   * returns true and no cancel event is tracked.
   */
  private fun hasFiltersStateChanged(): Boolean {
    return originalFetchedQuery != lastFetchedQuery
  }

  override fun handleFilterReset() {
    presenter.clearAllSelection(campaignIdentifier, viewModel)
    tracker.trackFilterResetAllEvent()
    // Cleared so the next detail result always differs and triggers a fetch, unless
    // showFilterOverview sets it again first.
    lastFetchedQuery = null
  }

  override fun onMyFilterToggled(isOn: Boolean) {
    // The presenter is only told when the switch really changes, but the toggle is tracked every
    // time.
    if (isOn != viewModel.myFilter!!.switchedOn) {
      presenter.onMyFilterToggled(viewModel, campaignIdentifier, isOn)
    }
    myFilterTracker.trackMyFilterToggleEvent(isOn)
  }

  override fun handleShowResults() {
    tracker.trackFilterShowResultsClickEvent(viewModel.allFilters)
  }

  override fun getFilterSelection() = viewModel

  /**
   * Result codes other than RESULT_OK and RESULT_ERROR, such as a cancel, are ignored.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    if (resultCode == Activity.RESULT_OK) {
      handleResultSuccess(requestCode)
    } else if (resultCode == RESULT_ERROR) {
      presenter.showError()
    }
  }

  private fun handleResultSuccess(requestCode: Int) {
    when (requestCode) {
      // Colour, category and price share the size code 101, so this branch matches one value; if a
      // detail returns OK with the same query string, no fetch happens.
      REQUEST_FILTER_SIZE, REQUEST_FILTER_COLOR, REQUEST_FILTER_CATEGORY, REQUEST_FILTER_PRICE -> {
        queryMapConverter.getQueryParams(viewModel, false, false)
          .toString()
          .let { filterState ->
            if (filterState != lastFetchedQuery) {
              presenter.fetchFilters(campaignIdentifier, viewModel)
              lastFetchedQuery = filterState
            }
          }
      }
      REQUEST_FILTER_MY_FILTER -> {
        // A successful My Filter result always switches My Filter on.
        presenter.onMyFilterToggled(viewModel, campaignIdentifier, true)
      }
    }
  }

  override fun closeViewAndShowCatalog() {
    // Runs only when the remote toggle is on; a missing myFilter is stored as off.
    withToggle(featureToggleService, RemoteToggle.MyFiltersEnabled) {
      catalogPreferences.setMyFilterEnabled(viewModel.myFilter?.switchedOn ?: false)
    }

    // A visible error view means no list was shown, so the activity is finished instead of using
    // the base class close.
    if (isErrorViewVisible()) {
      requireActivity().finish()
    } else {
      super.closeViewAndShowCatalog()
    }
  }

  override fun closeCurrentFilterAndPassResultBack() {
    // A cancel is tracked only when the query is unchanged since the view was created.
    if (!hasFiltersStateChanged()) {
      tracker.trackFilterCancelEvent()
    }

    closeViewAndShowCatalog()
  }

  private fun initRecyclerView() {
    requireView().findViewById<RecyclerView>(R.id.filter_overview_recycler_view).let {
      it.layoutManager = LinearLayoutManager(activity)
      it.adapter = adapter
    }
  }

  override fun getToolBarBackIcon(): Drawable? = ViewUtil.getToolbarUpArrow(resources, true)

  override fun getToolBarResetButtonStringRes(): Int {
    return coreR.string.filters_action_reset_all
  }

  /**
   * Reads the error container's visibility on every call instead of keeping a flag.
   */
  private fun isErrorViewVisible() = requireView().findViewById<View>(R.id.filter_error).visibility == View.VISIBLE

  override fun toggleError(isError: Boolean) {
    // The text is always the network error, whatever caused the error.
    errorMessage.setText(coreR.string.error_network)
    requireView().findViewById<View>(R.id.filter_error).setVisibility(isError)
  }

  override fun enableProgress(isEnabled: Boolean) {
    // The button label is cleared whether progress is turned on or off.
    requireView().findViewById<Button>(R.id.filter_show_results_button).text = ""
    requireView().findViewById<LoungeProgressView>(R.id.filter_overview_progress_bar).setVisibility(isEnabled)
    requireView().findViewById<AVLoadingIndicatorView>(R.id.filter_loading_indicator).setVisibility(isEnabled)
    if (isEnabled) requireView().findViewById<AVLoadingIndicatorView>(R.id.filter_loading_indicator).show()
    else requireView().findViewById<AVLoadingIndicatorView>(R.id.filter_loading_indicator).hide()
  }

  override fun showFilterOverview(filterModel: FilterViewModel) {
    adapter.setItems(filterModel.allFilters)

    requireView().findViewById<LoungeTextView>(R.id.filter_toolbar_reset).setVisibility(true)
    requireView().findViewById<RelativeLayout>(R.id.filter_list).setVisibility(true)

    // Kept in line with the displayed state, so later detail results are compared with what the
    // user sees.
    lastFetchedQuery = queryMapConverter.getQueryParams(viewModel, false, false)
      .toString()
  }

  override fun hideFilterOverview() {
    requireView().findViewById<LoungeTextView>(R.id.filter_toolbar_reset).setVisibility(false)
    requireView().findViewById<RelativeLayout>(R.id.filter_list).setVisibility(false)
  }

  override fun onDestroyView() {
    super.onDestroyView()

    // Detached when the view is destroyed, matching the attach in onViewCreated.
    presenter.detachView()
  }

  /**
   * Each detail gets the campaign, the base class itemCount and the shared viewModel, except My
   * Filter, which only gets the viewModel; unknown model types throw.
   */
  private fun buildDetailFragmentForFilter(model: BaseFilterTypeViewModel): BaseSingleContainerFragment {
    return when (model) {
      is CategoryFilterViewModel -> CategoriesFilterFragmentBuilder.newCategoriesFilterFragment(
        campaignIdentifier,
        itemCount,
        viewModel)

      is SizeFilterViewModel -> SizeFilterFragmentBuilder.newSizeFilterFragment(
        campaignIdentifier,
        itemCount,
        viewModel)

      is ColorFilterViewModel -> ColorFilterFragmentBuilder.newColorFilterFragment(
        campaignIdentifier,
        itemCount,
        viewModel)

      is PriceFilterViewModel -> PriceFilterFragmentBuilder.newPriceFilterFragment(
        campaignIdentifier,
        itemCount,
        viewModel)

      is MyFilterViewModel -> MyFilterFragmentBuilder(viewModel).build()
      else -> throw IllegalArgumentException("Don't know how to build fragment for filter model $model")
    }
  }

  override fun onOverviewItemClicked(filterModel: BaseFilterTypeViewModel) {
    tracker.trackFilterTypeClickEvent(filterModel.filterType)

    // Only MY_SIZES gets code 102; every other type gets 101, which handleResultSuccess handles
    // the same way.
    val requestCode = when (filterModel.filterType) {
      FilterType.MY_SIZES -> REQUEST_FILTER_MY_FILTER
      else -> REQUEST_FILTER_SIZE
    }
    buildDetailFragmentForFilter(filterModel).run {
      // The target fragment and request code route the detail's result back into onActivityResult
      // here.
      setTargetFragment(this@FilterOverviewFragment, requestCode)
      addFragment(this)
    }
  }

  override fun getTitle(): String = ""

  companion object {

    const val REQUEST_FILTER_SIZE = 101
    const val REQUEST_FILTER_MY_FILTER = 102
    /**
     * These aliases are equal to REQUEST_FILTER_SIZE, so code 101 alone cannot tell the filter
     * types apart.
     */
    const val REQUEST_FILTER_COLOR = REQUEST_FILTER_SIZE
    const val REQUEST_FILTER_CATEGORY = REQUEST_FILTER_SIZE
    const val REQUEST_FILTER_PRICE = REQUEST_FILTER_SIZE
    /**
     * When a detail returns this code, onActivityResult asks the presenter to show the error.
     */
    const val RESULT_ERROR = 103
  }
}
