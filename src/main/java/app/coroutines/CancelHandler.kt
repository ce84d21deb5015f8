package app.coroutines

import analytics.EventBuilder
import app.catalog.uimodel.CatalogUiModel

/**
 * The trace of one catalog load (CatalogLoadTracer.loadCatalog): the loaders tag its span with the
 * outcome, and the handler finishes the span when the load's job completes (invokeOnCompletion).
 */
class CancelHandler(val tracker: EventBuilder, private val finish: () -> Unit) : (Throwable?) -> Unit {

    fun onSuccess(catalog: CatalogUiModel) {
        tracker.putNumber(catalog.totalCount ?: 0, "catalog.articles.count")
    }

    fun onError(error: Throwable) {
        tracker.putString("error.type", error.javaClass.simpleName)
    }

    override fun invoke(cause: Throwable?) = finish()
}
