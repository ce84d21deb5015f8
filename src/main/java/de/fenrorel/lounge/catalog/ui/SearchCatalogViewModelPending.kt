package de.fenrorel.lounge.catalog.ui

import app.sizepicker.SwitchingFunction0

// Members of SearchCatalogViewModel that no file reads (and no kept member of it uses): its type,
// the kind-5 switching lambda, exists nowhere. They return to
// SearchCatalogViewModel once a caller needs them.
abstract class SearchCatalogViewModelPending {
    val suggestionsLoaderJob by lazy(SwitchingFunction0(5, this))
}
