/*
 * Shows a list of colors as a filter screen, lets the user pick entries, and fetches new results
 * after every change. Fragment arguments carry the shared filter view model, the campaign
 * identifier and an item count, and Dagger supplies the presenter. In onViewCreated the adapter is
 * built from the current color selection, then the presenter is attached and initialised. Clicks
 * and resets copy the adapter's selection back into the view model before asking the presenter to
 * fetch.
 */
package de.fenrorel.lounge.filters.ui

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View

import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs

import de.fenrorel.lounge.catalog.R
import de.fenrorel.lounge.catalog.ui.FilterViewModel
import de.fenrorel.lounge.di.CoreComponentProvider
import de.fenrorel.lounge.di.DaggerCatalogComponent
import de.fenrorel.lounge.filters.adapter.ColorFilterAdapter
import de.fenrorel.lounge.filters.data.FilterType
import de.fenrorel.lounge.filters.ui.model.ColorFilterViewModel
import de.fenrorel.lounge.filters.ui.model.ColorViewModelData
import de.fenrorel.lounge.ui.base.RecyclerItemClickListener

import javax.inject.Inject

@FragmentWithArgs
class ColorFilterFragment : BaseFilterFragment(), ColorFilterView {

    @Arg lateinit var currentFilterViewModel: FilterViewModel
    @Arg lateinit var campaignIdentifier: String
    @Arg private var count: Int = 0

    private lateinit var adapter: ColorFilterAdapter
    private lateinit var recyclerView: RecyclerView

    @Inject lateinit var presenter: ColorFilterPresenter

    /**
     * Any read throws NullPointerException when the filter view model has no color filter, so this
     * screen needs one to be set before its view is created.
     */
    private val colorFilter: ColorFilterViewModel
        get() = currentFilterViewModel.colorFilter ?: throw NullPointerException()

    override fun layoutId(): Int? = R.layout.color_filter_fragment_layout

    override val title: String
        get() = getString(de.fenrorel.lounge.core.R.string.filters_title_color)


    override fun onCreate(savedInstanceState: Bundle?) {
        // Fills the @Arg fields from the arguments bundle. It runs before super.onCreate so the
        // fields are already set while the base class handles creation.
        ColorFilterFragmentBuilder.injectArguments(this)
        super.onCreate(savedInstanceState)
    }

    override fun inject(componentProvider: CoreComponentProvider) {
        DaggerCatalogComponent.builder()
            .coreComponent(componentProvider.coreComponent)
            .build()
            .inject(this)
    }

    override fun handleFilterReset() {
        adapter.clearSelection()
        fetchNewResultWithLatestSelection()
        tracker.trackFilterReset(FilterType.COLOR)
    }

    override fun handleBack() {
        super.handleBack()
        tracker.trackFilterBack(FilterType.COLOR)
    }

    override fun handleShowResults() {
        tracker.trackFilterApply(FilterType.COLOR)
    }

    override fun getFilterSelection() = currentFilterViewModel

    /**
     * The count is only read in onViewCreated, so a change made after the view exists is not shown
     * until the view is rebuilt.
     */
    fun setCount(count: Int) {
        this.count = count
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before presenter.init, because the presenter's callbacks call into the adapter,
        // which is a lateinit field.
        initRecyclerView(view)
        presenter.attachView(this)
        // The presenter stays attached from here until onDestroyView detaches it.
        presenter.init(colorFilter, count)
    }

    private fun initRecyclerView(view: View) {
        adapter = ColorFilterAdapter(colorFilter.colorSelection)
        recyclerView = view.findViewById<View>(R.id.color_filter_recycler_view) as RecyclerView
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = adapter
        recyclerView.addOnItemTouchListener(RecyclerItemClickListener(activity, object : RecyclerItemClickListener.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                adapter.setSelection(position)
                fetchNewResultWithLatestSelection()
            }
        }))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView()
    }

    /**
     * Progress requests are ignored on this screen.
     */
    override fun enableProgress(enabled: Boolean) {}

    override fun setIsFilterCountTestParticipant(testParticipant: Boolean) {
        adapter.setShowFilterCount(testParticipant)
    }

    override fun showAvailableColors(colorModelDataList: List<ColorViewModelData>) {
        adapter.setItems(colorModelDataList)
    }

    /**
     * Writes the adapter's selection into the color filter, which belongs to
     * currentFilterViewModel, so the fetch sends the latest choice. After a reset this is the
     * cleared selection.
     */
    private fun fetchNewResultWithLatestSelection() {
        colorFilter.colorSelection = adapter.colorSelection
        presenter.fetchFilters(campaignIdentifier, currentFilterViewModel)
    }
}
