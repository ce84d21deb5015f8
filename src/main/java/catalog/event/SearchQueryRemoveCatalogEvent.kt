/*
 * ScreenEvent holding one query string; copy and equality work on that value alone.
 */
package catalog.event

data class SearchQueryRemoveCatalogEvent(val query: String) : ScreenEvent
