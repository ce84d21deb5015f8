package search

import androidx.appcompat.widget.SearchView
import de.fenrorel.lounge.lux.DebounceSearchView

/**
 * The query listener of a DebounceSearchView: each change of the text goes to [listener] at once,
 * or, when the view debounces, into the view's query chain, which calls [listener] later.
 */
class QueryTextListener(
    private val view: DebounceSearchView,
    private val listener: (String) -> Unit,
) : SearchView.OnQueryTextListener {

    override fun onQueryTextSubmit(query: String): Boolean = false

    override fun onQueryTextChange(newText: String): Boolean {
        if (view.debounceMillis > 0) view.querysubject.onNext(newText) else listener(newText)
        return true
    }
}
