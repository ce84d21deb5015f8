package de.fenrorel.lounge.catalog.ui

import androidx.lifecycle.viewModelScope
import app.catalog2.CatalogPresenter
import app.catalog2.CatalogTab
import app.catalog2.loadCategory
import app.catalog2.loadCategoryCatalog
import app.catalog2.CategoryCatalog2.CATEGORY_CATALOG as CategoryCatalog
import app.catalog2.CatalogTab as CategoryCatalogTab
import dispatchers.DispatcherProvider
import filter.ui.model.FilterUiModel2 as FilterUiModel
import app.catalog.CatalogDependencies as CatalogRepository
import app.di3.EvaluationFactory as CatalogTrackerFactory
import app.ui.base.UiPreconditions

open class CategoryCatalogViewModel(
    val categoryCatalogRepository: CatalogRepository,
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
     * Created on first use: the tracker of a cross-campaign filter catalog.
     */
    private val tracker by lazy { trackerFactory.create(true, false, false, false, false, null) }

    override fun trackScreenView() {
        tracker.trackScreenView(null, null)
    }

    override fun getPageType(): CatalogTab = categoryCatalogTab

    override fun getCampaignId(): String? = null

    override fun isPersonalized() = false

    override fun onPageScrolled(selectedPage: Int) {}

    override fun loadCatalog(isRefresh: Boolean, isInitialLoad: Boolean) {
        // The trace starts at index 0 before loading shows and is passed to invokeOnCompletion, so
        // it ends once the job finishes, whether it succeeds, fails or is cancelled.
        val trace = lazyImageCache.loadCatalog(null, 0, filtersApplied)
        showLoading()
        launchSafely(viewModelScope) {
            loadCategory(this@CategoryCatalogViewModel, isRefresh, isInitialLoad, trace)
        }.invokeOnCompletion(trace)
    }

    override fun loadPage(fromIndex: Int, filter: FilterUiModel) {
        // Loading state is raised before the category check.
        setRefreshState(true, false)
        // The category catalog pages by the loaded page's next cursor (the cursor slot of the
        // cross-campaign page fetch), as the search and campaign catalogs do.
        val categoryCode: String? = uiState.value.uiModel?.nextCursor
        // Paging needs the cursor of the loaded catalog. Without one no page is fetched and the
        // page index goes back to fromIndex.
        if (categoryCode != null) {
            val trace = lazyImageCache.loadCatalog(null, fromIndex, filtersApplied)
            launchSafely(viewModelScope) {
                loadCategoryCatalog(filter, fromIndex, categoryCode, trace)
            }.invokeOnCompletion(trace)
            return
        }
        finishPageLoading(fromIndex)
    }
}
