package article.ui

import app.catalog.uimodel.MatchingItem
import app.compose4.LazyItemsSource
import app.queue.TaskQueue

internal class MatchingItemsCounter(
    private val taskQueue: TaskQueue,
    private val lazyItemsSource: LazyItemsSource
) {

    /**
     * Counts the items currently laid out by [lazyItemsSource] whose content type is
     * [MatchingItem] and passes that count to [taskQueue].
     */
    suspend fun count() {
        // Only visible items are counted, so the result changes as the list scrolls.
        val matchingDataTypeItems = lazyItemsSource.layoutInfo().visibleItems.filter {
            // contentType must be the class object itself; an instance of MatchingItem never
            // matches.
            it.contentType == MatchingItem::class
        }
        taskQueue.delayFor(chunks = matchingDataTypeItems.size)
    }
}
