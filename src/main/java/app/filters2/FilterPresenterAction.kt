package app.filters2

/**
 * FilterPresenter's lazy values: kind 0 the feature-discovery controller (welneLin), any other kind
 * the my-filter tracker for the presenter's catalog (cross-campaign when no campaign is set).
 */
class FilterPresenterAction(val presenter: FilterPresenter, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> presenter.welneLinController
        else -> presenter.myFilterTrackerFactory.create(presenter.campaignId == null, presenter.hasCategories)
    }
}
