package de.fenrorel.lounge.catalog.ui

import androidx.lifecycle.viewModelScope
import app.catalog2.CatalogPresenter
import app.catalog2.CatalogTab
import de.fenrorel.lounge.links.CategoryCatalog
import catalogcore.CategoryCatalogTab
import dispatchers.DispatcherProvider
import filter.ui.model.FilterUiModel
import repository.CatalogRepository
import trackerfactory.CatalogTrackerFactory
import app.ui.base.UiPreconditions
import viewmodel.launchSafely

open class CategoryCatalogViewModel(
    val catalogRepository: CatalogRepository,
    val trackerFactory: CatalogTrackerFactory,
    dispatcherProvider: DispatcherProvider,
    uiPreconditions: UiPreconditions,
) : CatalogPresenter(dispatcherProvider, uiPreconditions) {
    /**
     * Subclasses may override the tab and the enabled flag.
     */
    open val categoryCatalogTab: CategoryCatalogTab = CategoryCatalog
    open val isEnabled: Boolean = true
    /**
     * Created on first use rather than during construction, so the factory gets this instance with
     * subclass overrides in place.
     */
    private val tracker by lazy { trackerFactory.create(this) }

    override fun trackScreenView() {
        tracker.trackScreenView(null, null)
    }

    override fun trackCategoryToggle(position: Int) {
        // Toggles are tracked only when category processor args exist; otherwise the toggle goes
        // untracked.
        val category = categoryFilterProcessorArgs
        if (category != null) {
            filterTracker.trackCategoryToggle(
                category,
                null,
                position,
                categoryFilterProcessor.getCategoryPath(currentFilter().categoryFilter),
                currentFilter().categoryFilter,
            )
        }
    }

    override val initialState: CatalogTab
        get() = categoryCatalogTab

    override fun getHeaderTitle(): String? = null

    override fun isHeaderVisible(): Boolean? = false

    override fun loadCatalog(isRefresh: Boolean, isInitialLoad: Boolean) {
        // The trace starts at index 0 before loading shows and is passed to invokeOnCompletion, so
        // it ends once the job finishes, whether it succeeds, fails or is cancelled.
        val trace = pageLoadTracer().startTrace(null, 0, currentFilter().activeFilterCount())
        showLoading()
        launchSafely(viewModelScope) {
            loadCategoryCatalog(isRefresh, isInitialLoad, trace)
        }.invokeOnCompletion(trace)
    }

    override fun loadMoreArticles(fromIndex: Int, filter: FilterUiModel) {
        // Loading state is raised before the category check.
        updateLoadingState(true, false)
        val categoryCode: String? = uiStateStore.state.value.catalog?.categoryCode
        // Paging needs the category code of the loaded catalog. Without one no page is fetched and
        // the page index goes back to fromIndex.
        if (categoryCode != null) {
            val trace = pageLoadTracer().startTrace(null, fromIndex, filter.activeFilterCount())
            launchSafely(viewModelScope) {
                loadCategoryPage(filter, fromIndex, categoryCode, trace)
            }.invokeOnCompletion(trace)
            return
        }
        resetPageIndex(fromIndex)
    }
}
