package app.catalog2

import app.tracing.SpanAttributeEnricher
import app.tracing.TorteMexTracer
import catalog.tracing.CatalogLoadTracer

/**
 * Id 0 builds the filter tracker; any other id builds a CatalogLoadTracer for the presenter's page
 * type.
 */
class LazyFactory(private val presenter: CatalogPresenter, private val id: Int) : () -> Any? {
	override fun invoke(): Any? {
		return when (id) {
			// personalized counts as false when unset.
			0 -> presenter.sessionStore.create(
				presenter.getCampaignId() == null,
				presenter.isPersonalized() ?: false,
				presenter.getPageType() is SearchCatalog
			)
			else -> {
				// userAccount (the catalog injectors' OwnerHolderOne) holds the view model provider whose app
				// component serves the tracer and the span tagger.
				val tracerFactory = presenter.userAccount
				val pageType = presenter.getPageType()
				val component = tracerFactory.owner.component
				CatalogLoadTracer(pageType, component.tracer.get() as TorteMexTracer, component.spanAttributeEnricher.get() as SpanAttributeEnricher)
			}
		}
	}
}
