package app.helpers

/**
 * A tracker that is handed the items that came into view and reports them through
 * [onImpressions]: items set while the screen shows are queued (each once) and reported together
 * when the tracker stops; an empty batch reports nothing.
 */
abstract class BaseImpressionTracker {

    private val pending = LinkedHashSet<Any>()

    abstract fun onImpressions(impressions: Collection<@JvmSuppressWildcards Any>)

    /** Queues the items now in view; an item already queued is kept once. */
    fun setItems(items: List<Any>) {
        synchronized(pending) { pending.addAll(items) }
    }

    /** Reports a batch of viewed items at once. */
    fun flushImpressions(items: List<Any>) {
        if (items.isNotEmpty()) onImpressions(items)
    }

    /** Reports the queued items (the screen is leaving) and starts a new round. */
    fun stop() {
        val batch = synchronized(pending) { pending.toList().also { pending.clear() } }
        flushImpressions(batch)
    }
}
