/*
 * Answers item count, key, content type and index lookups for a lazy layout, taking item data from
 * the snapshot and keys from the key map. In e, item content is passed to l_2.b together with
 * source.pinnedItems, a lambda built from this provider and the index, and the key. That call is
 * skipped when the composer reports index, key and provider as unchanged. In both cases, when r()
 * returns a scope, an ItemStateSaver holding the same arguments is stored on it.
 */
package app.compose4

import app.composition.ComposableLambdaFactory
import app.json2.ItemKeyMap
import app.lazyitems.DataAdapter
import app.dordalix.ui.ItemStateSaver
import androidx.compose.foundation.lazy.layout.L_2

class LazyListItemProvider(
    @JvmField val source: LazyItemsSource,
    @JvmField val content: ItemsSnapshot,
    @JvmField val keys: ItemKeyMap
) : L_2 {
    override fun a(): Int {
        return this.content.intervals().size
    }

    // Prefers the key from the key map and falls back to the content's own key.
    override fun b(index: Int): Any {
        val key = this.keys.keyAt(index)
        if (key == null) {
            return this.content.getKey(index)
        }
        return key
    }

    override fun c(index: Int): Any? {
        return this.content.getContentType(index)
    }

    override fun d(key: Any): Int {
        return this.keys.indexOf(key)
    }

    override fun e(index: Int, key: Any, composer: androidx.compose.runtime.m_2, changed: Int) {
        val composerImpl = composer as androidx.compose.runtime.r_2
        composerImpl.W(1493551140)
        // Each input sets one of two bits: changed gives 4, 32 or 256, unchanged gives 2, 16 or
        // 128. When nothing changed, dirty is 2|16|128 = 146, and 146 and 0x93 = 146, so false is
        // passed. When all three changed, dirty is 292 and 292 and 0x93 = 0, so true is passed.
        val dirty = (if (composerImpl.d(index)) 4 else 2) or changed or (if (composerImpl.h(key)) 32 else 16) or (if (composerImpl.f(this)) 256 else 128)
        if (composerImpl.N(dirty and 1, (dirty and 0x93) != 146)) {
            // The shifts swap the index bits (4/2 up to 32/16) with the key bits (32/16 down to
            // 4/2) to match the key-then-index argument order.
            androidx.compose.foundation.lazy.layout.l_2.b(
                key,
                index,
                this.source.pinnedItems,
                ComposableLambdaFactory.create(726189336, DataAdapter(this, index, 1), composerImpl),
                composerImpl,
                ((dirty shr 3) and 0xe) or 0xc00 or ((dirty shl 3) and 0x70)
            )
        } else {
            composerImpl.Q()
        }

        val scope = composerImpl.r()
        if (scope != null) {
            scope.d = ItemStateSaver(this, index, key, changed, 9)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LazyListItemProvider) {
            return false
        }
        // Source and key map play no part, and hashCode uses the same snapshot, so equality and
        // hashing agree.
        return this.content == other.content
    }

    override fun hashCode(): Int {
        return this.content.hashCode()
    }
}
