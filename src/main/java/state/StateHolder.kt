package state

import app.catalog2.SearchQueryState
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds the search catalog's query state: the view model writes it as the search text changes, SearchFlowCollector
 * collects it. Starts with no query and no search requested.
 */
class StateHolder {
    val flow = MutableStateFlow(SearchQueryState("", false))
}
