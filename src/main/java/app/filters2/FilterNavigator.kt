package app.filters2

/**
 * The catalog's filter sheet (CatalogFilterFragment) as FilterPresenter's view: the presenter
 * shows the loading state while the filters load.
 */
interface FilterNavigator {
    fun showLoading(isLoading: Boolean)
}
