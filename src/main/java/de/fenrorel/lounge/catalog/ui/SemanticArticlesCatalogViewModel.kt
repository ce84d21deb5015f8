package de.fenrorel.lounge.catalog.ui

import cache.CacheImpl
import cache.CachePolicy
import app.catalog2.BaseCatalogFragment
import app.catalog2.CatalogTab
import app.catalog2.SemanticArticlesCatalog
import de.fenrorel.lounge.catalog.data.model.CatalogResponse
import de.fenrorel.lounge.tracking.ga.EventContext
import de.fenrorel.lounge.tracking.ga.EventElement
import de.fenrorel.lounge.tracking.ga.ScreenNames
import dispatchers.DispatcherProvider
import app.customer.sync.GaEvent
import loaders.CatalogArticlesLoader
import app.talvonex.CatalogTracker
import trackerfactory.CatalogTrackerFactory
import app.ui.base.UiPreconditions

class SemanticArticlesCatalogViewModel(
    val articlesLoader: CatalogArticlesLoader,
    val trackerFactory: CatalogTrackerFactory,
    dispatcherProvider: DispatcherProvider,
    uiPreconditions: UiPreconditions,
) : BaseCatalogFragment(dispatcherProvider, uiPreconditions) {

    override val initialState: CatalogTab = SemanticArticlesCatalog
    override val tracker: CatalogTracker by lazy { trackerFactory.create(this) }

    override suspend fun loadCatalogInitialState(): CatalogResponse {
        // The loader's source must be a CacheImpl. The response is cached under one fixed key with
        // the default CachePolicy, so repeat opens can reuse it instead of reloading.
        val cache = articlesLoader.source as CacheImpl
        val semanticArticlesData = cache.getOrLoad(
            "SEMANTIC_ARTICLE_CATALOG_KEY",
            { articlesLoader.loadSemanticArticles() },
            CachePolicy(),
        ) as CatalogResponse

        val catalogTracker = tracker
        // The header title goes to both the screen tracker and the catalog tracker; a missing
        // header sets both to null.
        val semanticArticleTitle: String? = semanticArticlesData.header?.title
        catalogTracker.screenTracker.sacTitle = semanticArticleTitle
        catalogTracker.sacTitle = semanticArticleTitle

        return semanticArticlesData
    }

    override fun trackCarouselClick(position: Int) {
        val catalogTracker = tracker
        // Carousel clicks are labelled with the catalog context id and carry the click position.
        val event = GaEvent(
            screenName = ScreenNames.CATALOG,
            element = EventElement.SAC_CAROUSEL,
            context = EventContext.SAC_CAROUSEL,
            position = position,
            label = catalogTracker.catalogContext.id,
        )
        catalogTracker.eventTracker.track(event)
    }
}
