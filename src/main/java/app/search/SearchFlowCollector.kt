/*
 * Reduces the view model's read-only state to distinct query values and debounces each one: blank
 * queries pass at once, others wait searchDebounceMillis, then StateHandler 8 receives them.
 */
package app.search

import app.coroutines.lambda.StateHandler
import de.fenrorel.lounge.search.ui.SearchViewModel
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

internal suspend fun SearchFlowCollector(model: SearchViewModel) {
    val timeout = SearchEffectFunction(model, 0)
    model.uiStateReadOnly
        .map { it.query }
        .distinctUntilChanged()
        .debounce { timeout(it) as Long }
        .collect(
            StateHandler(8, model)
        )
}
