package de.fenrorel.lounge.catalog.ui

// Members of CategoryCatalogViewModel that override nothing in its base (app.catalog2.CatalogPresenter
// declares no trackCategoryToggle, getHeaderTitle or isHeaderVisible) and that no file calls; the
// toggle tracking also reads categoryFilterProcessorArgs, filterTracker and currentFilter(), which the
// base doesn't have. They return to the view model once its base declares them.
abstract class CategoryCatalogViewModelPending {
    fun trackCategoryToggle(position: Int) {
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

    fun getHeaderTitle(): String? = null

    fun isHeaderVisible(): Boolean? = false
}
