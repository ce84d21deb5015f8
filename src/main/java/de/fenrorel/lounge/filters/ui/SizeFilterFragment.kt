/*
 * Shows the size filter as a list of size groups and keeps the user's picks in the size part of
 * the FilterViewModel passed in as an argument. When its view is created, the fragment builds the
 * list and attaches itself to SizeFilterPresenter. It detaches again when the view is destroyed.
 * Each toggle or reset changes that selection map in place. It then asks the presenter to fetch
 * filters for the campaign with the latest selection.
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
import de.fenrorel.lounge.filters.adapter.SizeFilterGroupAdapter
import de.fenrorel.lounge.filters.adapter.SizeFilterSelectionHandler
import de.fenrorel.lounge.filters.data.FilterType
import de.fenrorel.lounge.filters.ui.model.SizeViewModelData

import javax.inject.Inject

@FragmentWithArgs
class SizeFilterFragment : BaseFilterFragment(), SizeFilterSelectionHandler, SizeFilterView {

    /**
     * Returned by getFilterSelection. Its sizeFilter must be non-null while the view exists,
     * because onViewCreated, isSizeSelected and toggleSizeSelection unwrap it with !! and would
     * throw.
     */
    @Arg lateinit var currentFilterViewModel: FilterViewModel
    @Arg lateinit var campaignIdentifier: String
    /**
     * The presenter reads this only in onViewCreated, so a value set later through setCount is not
     * shown until the view is created again.
     */
    @Arg private var count: Int = 0

    @Inject lateinit var presenter: SizeFilterPresenter

    lateinit var recyclerView: RecyclerView
    private var adapter: SizeFilterGroupAdapter? = null

    fun setCount(count: Int) {
        this.count = count
    }

    override fun layoutId(): Int? = R.layout.size_filter_fragment_layout

    override fun onCreate(savedInstanceState: Bundle?) {
        // Fills the @Arg fields from the fragment's arguments before the base class's onCreate
        // runs, so they are set before any later lifecycle step reads them.
        SizeFilterFragmentBuilder.injectArguments(this)
        super.onCreate(savedInstanceState)
    }

    override fun inject(componentProvider: CoreComponentProvider) {
        DaggerCatalogComponent.builder()
                .coreComponent(componentProvider.coreComponent)
                .build()
                .inject(this)
    }

    override fun getTitle(): String = getString(de.fenrorel.lounge.core.R.string.filters_title_size)

    /**
     * Resets the size filter model, then redraws every row so each one reads its selection state
     * again, and finally fetches with the reset selection.
     */
    override fun handleFilterReset() {
        currentFilterViewModel.sizeFilter?.reset()

        adapter?.notifyDataSetChanged()

        fetchNewResultWithLatestSelection()
        tracker.trackFilterReset(FilterType.SIZE)
    }

    override fun handleBack() {
        super.handleBack()
        tracker.trackFilterBack(FilterType.SIZE)
    }

    override fun handleShowResults() {
        tracker.trackFilterApply(FilterType.SIZE)
    }

    override fun getFilterSelection() = currentFilterViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById(R.id.size_filter_recycler_view)
        // The adapter must exist before presenter.init below, because init hands the size groups
        // to showSizeFilter, which drops them while the adapter is null.
        initRecyclerView()

        presenter.attachView(this)
        val sizeFilterViewModel = currentFilterViewModel.sizeFilter!!
        presenter.init(sizeFilterViewModel, count)
    }

    private fun initRecyclerView() {
        // The fragment acts as the adapter's SizeFilterSelectionHandler, whose isSizeSelected and
        // toggleSizeSelection are implemented below.
        adapter = SizeFilterGroupAdapter(this)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = adapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Matches attachView in onViewCreated, so the presenter holds no view between
        // onDestroyView and the next onViewCreated.
        presenter.detachView()
    }

    override fun enableProgress(show: Boolean) {
        // NoOp
    }

    override fun showSizeFilter(sizeModelDataList: List<SizeViewModelData>) {
        adapter?.setItems(sizeModelDataList)
    }

    private fun fetchNewResultWithLatestSelection() {
        presenter.fetchFilters(campaignIdentifier, currentFilterViewModel)
    }

    override fun isSizeSelected(groupId: String, sizeName: String): Boolean {
        val sizeFilterViewModel = currentFilterViewModel.sizeFilter!!
        return presenter.isSizeSelected(sizeFilterViewModel.sizeSelection, groupId, sizeName)
    }

    /**
     * The presenter edits the selection map in place, so the fetch right after already sees the
     * toggled size.
     */
    override fun toggleSizeSelection(groupId: String, sizeName: String) {
        val sizeFilterViewModel = currentFilterViewModel.sizeFilter!!
        presenter.toggleSizeSelection(sizeFilterViewModel.sizeSelection, groupId, sizeName)
        fetchNewResultWithLatestSelection()
    }
}
