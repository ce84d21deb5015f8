package de.fenrorel.lounge.catalog.ui

import app.catalog.BrandCatalogContext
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

    var brandFilterUiModel: BrandFilterUiModel? = null

    override fun getPageType(): CatalogTab = BrandCatalog2.BRAND_CATALOG

    override fun getCampaignId(): String? = null

    override fun isPersonalized() = false

    override fun initWithArgs(catalogPresenterArgs: CatalogFilter) {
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

    override fun trackScreenView() {}

    override fun onPageScrolled(selectedPage: Int) {}

    override fun loadCatalog(filtersChanged: Boolean, addAuthToken: Boolean) {
        showLoading()
        loadPage(0, filterUiModel)
    }

    // The brand catalog's article page loader is a gap: nothing in the tree fetches a brand's articles.
    override fun loadPage(currentPage: Int, filters: FilterUiModel2) {}
}
