package app.search

import search.ui.NoOpCallback
import app.search.event.ActiveTopBarState
import de.fenrorel.lounge.search.ui.SearchViewModel

/**
 * kind 0 computes a debounce timeout, and any other value runs the resume effect.
 */
class SearchEffectFunction(
    private val model: SearchViewModel,
    private val kind: Int,
) : Function1<Any?, Any> {
    /**
     * For kind 0, p1 must be a String, or the cast throws.
     */
    override fun invoke(p1: Any?): Any = when (kind) {
        // debounce timeout for a query: a blank query is not delayed
        0 -> if ((p1 as String).isBlank()) 0L else model.searchDebounceMillis
        // body of the resume effect
        else -> {
            model.onEvent(ActiveTopBarState)
            NoOpCallback()
        }
    }
}
