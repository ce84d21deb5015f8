/*
 * Tracks an item count fetch: loading flag, result count or failure.
 */
package app.filters2

data class FilterItemCountState(
    val isFetching: Boolean,
    val itemCount: Int? = null,
    val failure: Throwable? = null
)
