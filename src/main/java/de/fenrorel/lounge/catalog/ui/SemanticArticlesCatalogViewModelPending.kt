package de.fenrorel.lounge.catalog.ui

// Lines of SemanticArticlesCatalogViewModel that its base (app.catalog2.BaseCatalogFragment) has no
// place for: the carousel click event (no event class takes screen, element, context, position and
// label; the tracker has no catalogContext or eventTracker) and the header title that the load put
// on trackers that have no sacTitle (app.talvonex.CatalogTracker). They return once the tracker
// declares them.
abstract class SemanticArticlesCatalogViewModelPending {
    fun setHeaderTitle(semanticArticlesData: CatalogResponse) {
        val catalogTracker = tracker
        // The header title goes to both the screen tracker and the catalog tracker; a missing
        // header sets both to null.
        val semanticArticleTitle: String? = semanticArticlesData.header?.title
        catalogTracker.screenTracker.sacTitle = semanticArticleTitle
        catalogTracker.sacTitle = semanticArticleTitle
    }

    fun trackCarouselClick(position: Int) {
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
