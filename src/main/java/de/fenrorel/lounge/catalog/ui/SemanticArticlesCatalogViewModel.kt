package de.fenrorel.lounge.catalog.ui

import app.cache.CacheProvider as CacheImpl
import app.cache.TimedCachingPolicy as CachePolicy
import app.catalog.semanticArticlesCarouselFetch
import app.catalog.uimodel.CatalogUiModel
import app.catalog2.BaseCatalogFragment
import app.catalog2.CatalogTab
import app.catalog2.SemanticArticlesCatalog
import app.parcel.SemanticArticlesSource
import dispatchers.DispatcherProvider
import kotlinx.coroutines.withContext
import app.multi.MultiTypeHolder as CatalogArticlesLoader
import app.talvonex.CatalogTracker
import app.di3.EvaluationFactory as CatalogTrackerFactory
import app.ui.base.UiPreconditions

class SemanticArticlesCatalogViewModel(
    val articlesLoader: CatalogArticlesLoader,
    val trackerFactory: CatalogTrackerFactory,
    dispatcherProvider: DispatcherProvider,
    uiPreconditions: UiPreconditions,
) : BaseCatalogFragment(dispatcherProvider, uiPreconditions) {

    val initialState: CatalogTab = SemanticArticlesCatalog.SEMANTIC_ARTICLES_CATALOG
    /** The tracker of a catalog opened from the semantic articles carousel (its source gives the SAC context). */
    private val lazyTracker: CatalogTracker by lazy { trackerFactory.create(false, false, false, false, false, SemanticArticlesSource) }

    override fun getPageType(): CatalogTab = initialState

    override fun getTracker(): CatalogTracker = lazyTracker

    override suspend fun loadItems(): CatalogUiModel {
        // The loader's fourth slot is the cache. The catalog is cached under one fixed key with
        // the default policy, so repeat opens can reuse it instead of reloading; it loads on the
        // io dispatcher of the loader's first slot.
        val cache = articlesLoader.fourth as CacheImpl
        return cache.getOrFetch(
            "SEMANTIC_ARTICLE_CATALOG_KEY",
            { withContext((articlesLoader.first as DispatcherProvider).io) { semanticArticlesCarouselFetch(articlesLoader) } },
            CachePolicy(),
        )
    }

    /**
     * The base class's hook that each load calls with the total; this catalog tracks nothing there
     * (its carousel click event and header title wait in SemanticArticlesCatalogViewModelPending).
     */
    override fun showPage(pageIndex: Int) = Unit
}
