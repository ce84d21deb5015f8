/*
 * Carries a submitted search query and where the submit came from.
 */
package search.event

import de.fenrorel.lounge.search.ui.event.SearchSubmitSource

data class QuerySubmitEvent(val query: String, val source: SearchSubmitSource) : IdleTopBarState
