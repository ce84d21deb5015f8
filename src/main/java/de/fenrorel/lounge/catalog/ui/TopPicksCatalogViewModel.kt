package de.fenrorel.lounge.catalog.ui

import app.catalog.TopPicksArticlesLoader
import app.catalog.uimodel.CatalogUiModel
import app.catalog2.BaseCatalogFragment
import app.catalog2.CatalogTab
import app.catalog2.TopPicksCatalog
import dispatchers.DispatcherProvider
import kotlinx.coroutines.withContext
import app.multi.MultiTypeHolder as CatalogArticlesLoader
import app.talvonex.CatalogTracker
import app.di3.EvaluationFactory as CatalogTrackerFactory
import app.ui.base.UiPreconditions

class TopPicksCatalogViewModel(
    val articlesLoader: CatalogArticlesLoader,
    val trackerFactory: CatalogTrackerFactory,
    dispatcherProvider: DispatcherProvider,
    uiPreconditions: UiPreconditions,
) : BaseCatalogFragment(dispatcherProvider, uiPreconditions) {

    val initialState: CatalogTab = TopPicksCatalog.TOP_PICKS_CATALOG
    /** The tracker of a top-picks catalog (the factory's topPicks flag). */
    private val lazyTracker: CatalogTracker by lazy { trackerFactory.create(false, false, true, false, false, null) }

    override fun getPageType(): CatalogTab = initialState

    override fun getTracker(): CatalogTracker = lazyTracker

    override suspend fun loadItems(): CatalogUiModel {
        // The loader's fourth slot is the DispatcherProvider the view-model graph hands it. Top
        // picks load on its io dispatcher, off the caller's thread.
        val dispatchers = articlesLoader.fourth as DispatcherProvider
        return withContext(dispatchers.io) { TopPicksArticlesLoader(articlesLoader).load(this) }
    }

    /**
     * Carousel clicks are not tracked in this catalog (the base class's hook that each load calls).
     */
    override fun showPage(pageIndex: Int) = Unit
}
