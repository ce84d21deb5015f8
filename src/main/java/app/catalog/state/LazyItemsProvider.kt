/*
 * Adapts an ItemProvider to the lazy layout contract: count and item content come from the
 * provider, and keys and indices come from keyIndexMap. Each item is wrapped so it can be pinned
 * through state.pinnedItems. Equality and hash use only itemProvider, so instances with different
 * state or map compare equal.
 */
package app.catalog.state

import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnableItem
import androidx.compose.runtime.Composable
import layout.KeyIndexMap

class LazyItemsProvider(
    private val state: CarouselState,
    private val itemProvider: ItemProvider,
    private val keyIndexMap: KeyIndexMap,
) : LazyLayoutItemProvider {

    override val itemCount: Int
        get() = itemProvider.content().itemCount

    override fun getKey(i: Int): Any {
        // A null from the map for this index falls back to the provider's default key.
        return keyIndexMap.keyAt(i)
            ?: itemProvider.defaultKey(i)
    }

    override fun getIndex(key: Any) = keyIndexMap.indexOf(key)

    @Composable
    override fun Item(i: Int, key: Any) {
        LazyLayoutPinnableItem(key, i, state.pinnedItems) {
            itemProvider.Item(i)
        }
    }

    override fun equals(other: Any?): Boolean {
        val take = (this === other) ||
                ((other as? LazyItemsProvider) ?: return false).let {
                    itemProvider == it.itemProvider
                }
        return take
    }

    override fun hashCode() = itemProvider.hashCode()
}
