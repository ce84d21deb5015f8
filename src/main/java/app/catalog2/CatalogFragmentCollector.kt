/*
 * Collects flow values and routes them by caseIndex: index 0 treats each value as a Boolean that
 * expands or collapses the fragment's app bar, and every other index treats it as an Int search
 * result count.
 */
package app.catalog2

import app.feedback.FeedbackPrompt
import de.fenrorel.lounge.catalog.ui.CatalogFragment
import kotlinx.coroutines.flow.FlowCollector

public class CatalogFragmentCollector(
    public val fragment: CatalogFragment,
    public val caseIndex: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(input: Any?) {
        when (caseIndex) {
            0 -> {
                val expanded = input as Boolean
                fragment.requireBinding().appBar.setExpanded(expanded)
            }

            else -> {
                val delegate = fragment.sendSearchFeedbackDelegate
                // A value that is not an Int throws ClassCastException here, and the exception
                // ends the collection.
                val resultCount = input as Int
                val shown = delegate.isShown
                // the feedback prompt is shown once, after at least 20 search results
                if (!shown && resultCount >= 20 && !shown) {
                    FeedbackPrompt.show(delegate.host, "SearchResults")
                    delegate.isShown = true
                }
            }
        }
    }
}
