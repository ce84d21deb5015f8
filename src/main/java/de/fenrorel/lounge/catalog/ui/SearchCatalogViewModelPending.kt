package de.fenrorel.lounge.catalog.ui

import app.sizepicker.SwitchingFunction0
import state.StateHolder

// Members of SearchCatalogViewModel that no file reads (and no kept member of it uses): their types,
// the kind-5 switching lambda and the state holder, exist nowhere. They return to
// SearchCatalogViewModel once a caller needs them.
abstract class SearchCatalogViewModelPending {
    val suggestionsLoaderJob by lazy(SwitchingFunction0(5, this))

    val stateHolder = StateHolder()
}
