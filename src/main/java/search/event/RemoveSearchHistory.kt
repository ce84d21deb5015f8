/*
 * Names one query to remove from search history.
 */
package search.event

data class RemoveSearchHistory(val query: String) : IdleTopBarState
