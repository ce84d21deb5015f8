/*
 * Scrolls owner to the item before the current one, and does nothing when the current item is at
 * index 0.
 */
package app.catalog.state

import kotlinx.coroutines.CoroutineScope

class PrefetchPreviousItem(
    private val owner: CarouselState,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(chi: CoroutineScope) {
        val previousIndex = owner.currentItem() - 1
        if (previousIndex < 0) return
        owner.scrollToItem(previousIndex)
    }
}
