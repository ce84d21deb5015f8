package app.helpers

/**
 * A tracker that is handed the items that came into view and reports them through
 * [onImpressions]; an empty batch reports nothing.
 */
abstract class BaseImpressionTracker {

    abstract fun onImpressions(impressions: Collection<@JvmSuppressWildcards Any>)

    /** Reports the items now in view. */
    fun setItems(items: List<Any>) {
        if (items.isNotEmpty()) onImpressions(items)
    }

    /** Reports a batch of viewed items at once. */
    fun flushImpressions(items: List<Any>) = setItems(items)
}
