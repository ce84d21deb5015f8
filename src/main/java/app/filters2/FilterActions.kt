package app.filters2

class FilterActions(
    val fragment: CatalogFilterFragment,
    val id: Int
) : () -> Any? {

    // Id 0 reloads the filters and their item count, any other id creates the filter tracker
    override fun invoke(): Any? = when (id) {
        0 -> {
            fragment.presenter.loadFilters(fragment.filter, null)
            // Unit keeps both branches returning a value.
            Unit
        }
        else -> fragment.myFilterTrackerFactory.create(fragment.campaignId == null, fragment.isFromBrandCatalog)
    }
}
