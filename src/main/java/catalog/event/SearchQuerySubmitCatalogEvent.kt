/*
 * ScreenEvent pairing a query string with the SearchSubmitSource it came from.
 */
package catalog.event

import de.fenrorel.lounge.search.ui.event.SearchSubmitSource

data class SearchQuerySubmitCatalogEvent(val query: String, val source: SearchSubmitSource) :
    ScreenEvent
