package app.catalog2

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
				val tracerFactory = presenter.tracerFactory
				val pageType = presenter.getPageType()
				val component = tracerFactory.componentHolder.component
				CatalogLoadTracer(pageType, component.tracingProvider.get(), component.performanceProvider.get())
			}
		}
	}
}
