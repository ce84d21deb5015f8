/*
 * Starts a span named catalog_ui_load_catalog when a catalog page load begins, tags it with the
 * call's attributes, campaign, page, catalog type and filter flag, and returns a CancelHandler
 * holding the span whose callback sends it.
 */
package catalog.tracing

import android.os.Looper
import app.coroutines.CancelHandler
import app.catalog2.CatalogTab
import app.tracing.SpanAttributeEnricher
import app.tracing.TorteMexTracer as SpanTracer
import zloungex.IllegalThreadException

class CatalogLoadTracer(
    val catalogType: CatalogTab,
    val tracer: SpanTracer,
    val tagger: SpanAttributeEnricher
) {

    fun loadCatalog(campaignId: String?, page: Int, hasFilters: Boolean): CancelHandler {
        // Only main-thread callers get a span; any other thread gets IllegalThreadException before
        // anything is started or tagged.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw IllegalThreadException("This call is required to be performed in the main thread.")
        }

        val tracingEvent = tracer
            .buildSpan("catalog_ui_load_catalog")
            .start()

        tagger.addFunctionCallAttributes(tracingEvent)

        // A null campaign simply leaves the tag off; the other three tags are always set.
        campaignId?.let { tracingEvent.putTag("campaign.id", it) }
        tracingEvent.putNumber(page, "catalog.articles.page")
        tracingEvent.putTag("catalog.type", catalogType.key.toString())
        tracingEvent.putBoolean("catalog.has_filters", hasFilters)

        return CancelHandler(tracingEvent) { tracingEvent.send() }
    }
}
