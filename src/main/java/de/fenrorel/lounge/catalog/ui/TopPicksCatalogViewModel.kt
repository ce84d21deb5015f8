package de.fenrorel.lounge.catalog.ui

import app.catalog2.BaseCatalogFragment
import app.catalog2.CatalogTab
import app.catalog2.TopPicksCatalog
import de.fenrorel.lounge.catalog.data.model.CatalogResponse
import dispatchers.DispatcherProvider
import kotlinx.coroutines.withContext
import loaders.CatalogArticlesLoader
import app.talvonex.CatalogTracker
import trackerfactory.CatalogTrackerFactory
import app.ui.base.UiPreconditions

class TopPicksCatalogViewModel(
    val articlesLoader: CatalogArticlesLoader,
    val trackerFactory: CatalogTrackerFactory,
    dispatcherProvider: DispatcherProvider,
    uiPreconditions: UiPreconditions,
) : BaseCatalogFragment(dispatcherProvider, uiPreconditions) {

    override val initialState: CatalogTab = TopPicksCatalog
    override val tracker: CatalogTracker by lazy { trackerFactory.create(this) }

    override suspend fun loadCatalogInitialState(): CatalogResponse {
        // The loader's source must also be a DispatcherProvider. Top picks load on its io
        // dispatcher, off the caller's thread.
        val dispatchers = articlesLoader.source as DispatcherProvider
        return withContext(dispatchers.io) { articlesLoader.loadTopPicks() }
    }

    /**
     * Carousel clicks are not tracked in this catalog.
     */
    override fun trackCarouselClick(position: Int) = Unit
}
