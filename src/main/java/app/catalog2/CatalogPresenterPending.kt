package app.catalog2

import filter.ui.model.FilterEntry

// Members of CatalogPresenter that no file reads: filterEntry's type exists nowhere. It returns to
// CatalogPresenter once a caller needs it.
abstract class CatalogPresenterPending {
    var filterEntry: FilterEntry? = null
}
