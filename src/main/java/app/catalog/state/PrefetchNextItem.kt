/*
 * Scrolls owner to the item after the current one, and does nothing when the current item is the
 * last.
 */
package app.catalog.state

import kotlinx.coroutines.CoroutineScope

class PrefetchNextItem(
    private val owner: CarouselState,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(chi: CoroutineScope) {
        val nextIndex = owner.currentItem() + 1
        if (nextIndex >= owner.itemCount()) return
        owner.scrollToItem(nextIndex)
    }
}
