/*
 * Category filter screen: a RecyclerView whose adapter holds the overall, head and child category
 * selections. Each tap changes the adapter selection, copies it back into the shared
 * FilterViewModel and asks the presenter for a new item count, which the base class then shows.
 * Arguments are injected in onCreate before super, the presenter is attached in onViewCreated once
 * the list exists and detached in onDestroyView. Reset, back and apply each send a tracking event
 * under the categories filter type.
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
import de.fenrorel.lounge.filters.adapter.CategoriesFilterAdapter
import de.fenrorel.lounge.filters.data.FilterType
import de.fenrorel.lounge.filters.ui.model.CategoriesViewModelData
import de.fenrorel.lounge.filters.ui.model.CategoryFilterViewModel
import de.fenrorel.lounge.ui.base.RecyclerItemClickListener

import javax.inject.Inject

@FragmentWithArgs
class CategoriesFilterFragment : BaseFilterFragment(), CategoriesFilterView {

    @Inject
    internal lateinit var presenter: CategoriesFilterPresenter

    private lateinit var adapter: CategoriesFilterAdapter
    lateinit var recyclerView: RecyclerView

    /**
     * Filled from the fragment arguments; this same instance is changed by taps and returned as
     * the screen's result.
     */
    @Arg lateinit var currentFilterViewModel: FilterViewModel
    @Arg lateinit var campaignIdentifier: String
    /**
     * Passed to presenter.init together with the category filter when the view is created.
     */
    @Arg private var count: Int = 0

    // Setter for the private argument, used by FragmentArgs
    fun setCount(count: Int) {
        this.count = count
    }

    /**
     * Throws if the model carries no category filter; each access reads the current model, not a
     * copy.
     */
    private val categoryFilter: CategoryFilterViewModel
        get() = currentFilterViewModel.categoryFilter!!

    override fun layoutId(): Int? = R.layout.categories_filter_fragment_layout

    override fun getTitle(): String = getString(de.fenrorel.lounge.core.R.string.filters_title_categories)

    override fun onCreate(savedInstanceState: Bundle?) {
        // The generated builder fills the @Arg fields from the arguments, and every later
        // lifecycle step reads them, so this runs first.
        CategoriesFilterFragmentBuilder.injectArguments(this)
        super.onCreate(savedInstanceState)
    }

    override fun inject(componentProvider: CoreComponentProvider) {
        DaggerCatalogComponent.builder()
                .coreComponent(componentProvider.coreComponent)
                .build()
                .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is built before the presenter is attached and initialised, because the
        // presenter's callbacks here write to the lateinit adapter.
        initRecyclerView(view)
        presenter.attachView(this)
        presenter.init(categoryFilter, count)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView()
    }

    private fun initRecyclerView(view: View) {
        val categoriesSelection = categoryFilter.categoriesSelection
        val categoriesHeadSelection = categoryFilter.categoriesHeadSelection
        val categoriesChildSelection = categoryFilter.categoriesChildSelection
        // The adapter starts from the selections already in the filter model plus the presenter's
        // root category, so the list opens with the existing choice marked.
        val rootCategory = presenter.getRootCategory()

        adapter = CategoriesFilterAdapter(
                categoriesSelection,
                categoriesHeadSelection,
                categoriesChildSelection,
                rootCategory)

        recyclerView = view.findViewById(R.id.categories_filter_recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = adapter

        // Each tap first changes the adapter's selection and then fetches a new count with it.
        val onItemClickListener = RecyclerItemClickListener.OnItemClickListener { _, position ->
            adapter.setSelection(position)
            fetchNewResultWithLatestSelection()
        }
        val onTouchListener = RecyclerItemClickListener(activity, onItemClickListener)
        recyclerView.addOnItemTouchListener(onTouchListener)
    }

    override fun setIsFilterCountTestParticipant(isFilterCountTestParticipant: Boolean) {
        adapter.setShowFilterCount(isFilterCountTestParticipant)
    }

    override fun showCategories(categoriesViewModelList: List<CategoriesViewModelData>) {
        adapter.setItems(categoriesViewModelList)
    }

    /**
     * All three selections are copied from the adapter into the model, since both the count query
     * and the result intent read currentFilterViewModel.
     */
    private fun fetchNewResultWithLatestSelection() {
        categoryFilter.categoriesSelection = adapter.categoriesSelection
        categoryFilter.categoriesChildSelection = adapter.categoriesChildSelection
        categoryFilter.categoriesHeadSelection = adapter.categoriesHeadSelection

        presenter.fetchFilters(campaignIdentifier, currentFilterViewModel)
    }

    /**
     * Clears the adapter selection, then fetches the count for the cleared selection before
     * tracking the reset.
     */
    override fun handleFilterReset() {
        adapter.resetSelection()
        fetchNewResultWithLatestSelection()
        tracker.trackFilterReset(FilterType.CATEGORIES)
    }

    override fun handleBack() {
        tracker.trackFilterBack(FilterType.CATEGORIES)
    }

    override fun handleShowResults() {
        tracker.trackFilterApply(FilterType.CATEGORIES)
    }

    override fun getFilterSelection(): FilterViewModel {
        return currentFilterViewModel
    }

    /**
     * This screen shows no progress indicator, so the presenter's progress calls have no effect
     * here.
     */
    override fun enableProgress(enable: Boolean) {}

}
