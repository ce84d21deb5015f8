/*
 * Carries the search query text after it changes.
 */
package search.event

data class QueryChangedEvent(val query: String) : IdleTopBarState
