/*
 * ScreenEvent holding one query string; events with equal queries compare equal.
 */
package catalog.event

data class SearchQueryChangeCatalogEvent(val query: String) : ScreenEvent
