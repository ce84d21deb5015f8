/*
 * Shows a brand catalog as the cross-campaign catalog narrowed to the brands in its presenter
 * args. initWithArgs must run first: it builds the brand filter that every page load copies into
 * the filters. loadCatalog always restarts at page 0. loadPage fetches and maps on the IO
 * dispatcher, then replaces the catalog for page 0 or appends for later pages, which continue from
 * the cursor already held in the UI state.
 */
package de.fenrorel.lounge.catalog.ui

import app.catalog.BrandCatalogContext
import app.catalog.CcfCatalogPageLoad
import app.catalog.LowStockCcfExperimentFetch
import app.catalog.RemoveSizeCcfExperimentFetch
import app.catalog.uimodel.CatalogUiModel
import app.featureconfig.FeatureConfigService
import de.fenrorel.lounge.catalog.model.SortType
import de.fenrorel.lounge.customer.data.UserGender
import de.fenrorel.lounge.featureconfig.GpsrConfig
import kotlinx.coroutines.withContext
import app.catalog.uimodel.BrandCatalogPresenterArgs
import app.catalog.uimodel.CatalogFilter
import app.catalog2.BrandCatalog2
import app.catalog2.BrandFilterLoader
import app.catalog2.CatalogPresenter
import app.catalog2.CatalogTab
import app.compose6.ComponentHolder
import app.di3.EvaluationFactory
import app.ui.base.Preconditions
import dispatchers.DispatcherProvider
import filter.ui.model.BrandFilterUiModel
import filter.ui.model.FilterUiModel2

/**
 * Presenter of a brand catalog: the brands of its presenter args are its brand filter, which the
 * loaded filters keep (BrandFilterLoader).
 */
class BrandCatalogViewModel(
    val componentHolder: ComponentHolder,
    val brandFiltersLoader: BrandCatalogContext,
    val evaluationFactory: EvaluationFactory,
    dispatcherProvider: DispatcherProvider,
    uiPreconditions: Preconditions,
) : CatalogPresenter(dispatcherProvider, uiPreconditions) {

    /**
     * Null until initWithArgs runs, so a load before it would send no brand filter.
     */
    var brandFilterUiModel: BrandFilterUiModel? = null

    override fun getPageType(): CatalogTab = BrandCatalog2.BRAND_CATALOG

    override fun getCampaignId(): String? = null

    override fun isPersonalized() = false

    override fun initWithArgs(catalogPresenterArgs: CatalogFilter) {
        // Any other argument type throws IllegalArgumentException; the brand filter is set before
        // super.initWithArgs runs.
        val safeArgs = requireNotNull(catalogPresenterArgs as? BrandCatalogPresenterArgs) { "Presenter and arguments don't match" }
        // Codes and names pair by position, as the navigator built them.
        brandFilterUiModel = BrandFilterUiModel(
            brandSelection = safeArgs.brandCodes.zip(safeArgs.brandNames).toMap(),
            enabled = safeArgs.showBrandFilter
        )
        super.initWithArgs(catalogPresenterArgs)
    }

    override fun startLoading() {
        launchSafely { BrandFilterLoader(this@BrandCatalogViewModel)(this) }
    }

    /**
     * This catalog tracks no screen view and ignores page scrolls.
     */
    override fun trackScreenView() {}

    override fun onPageScrolled(selectedPage: Int) {}

    /**
     * Both flags are ignored: every reload shows the loading state and refetches page 0 with the
     * current filterUiModel.
     */
    override fun loadCatalog(filtersChanged: Boolean, addAuthToken: Boolean) {
        showLoading()
        loadPage(0, filterUiModel)
    }

    /**
     * The brand catalog is the cross-campaign catalog narrowed to its brands: the page of the kind-7 holder's fetch
     * (CcfCatalogPageLoad, with the two experiments) mapped as the category catalog maps its pages; a later page
     * follows the loaded page's cursor.
     */
    override fun loadPage(currentPage: Int, filters: FilterUiModel2) {
        // Page 0 sends an empty cursor. For a later page, a missing UI model or a null nextCursor
        // (for example on page 3 after the last page) ends the request through finishPageLoading
        // without fetching.
        val cursor = if (currentPage == 0) "" else uiState.value.uiModel?.nextCursor ?: return finishPageLoading(currentPage)
        // Only later pages show the refresh indicator; page 0 already has loadCatalog's loading
        // state.
        if (currentPage > 0) setRefreshState(true, false)
        launchSafely {
            val catalog = withContext(brandFiltersLoader.dispatcherProvider.io) {
                val holder = componentHolder
                // An unset sort type falls back to DEFAULT and an unset gender to FEMALE.
                val page = CcfCatalogPageLoad(holder, filters.copy(brandFilter = brandFilterUiModel), sortType ?: SortType.DEFAULT,
                    currentPage, gender ?: UserGender.FEMALE, cursor)()
                val gpsr = (holder.sixth as FeatureConfigService).loadFeatureConfig(GpsrConfig).isGpsrEnabled
                val items = holder.articleMapper.convertArticles(page.articles, false, LowStockCcfExperimentFetch(holder)(),
                    RemoveSizeCcfExperimentFetch(holder)(), gpsr)
                CatalogUiModel(catalogItems = items, totalCount = page.totalCount, columnCount = offlineState.getColumnCount(),
                    nextCursor = page.nextCursor, origin = page.origin)
            }
            // Later pages append their items, with null treated as an empty list, and store the
            // new cursor.
            if (currentPage == 0) onCatalogLoaded(catalog, false) else updateCatalogPage(currentPage, catalog.nextCursor, catalog.catalogItems.orEmpty())
        }
    }
}
