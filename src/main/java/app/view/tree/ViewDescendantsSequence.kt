/*
 * Yields the root first. Only when the root is a ViewGroup does it go on to yield everything a
 * ViewTreeIterator built over the root produces.
 */
package app.view.tree

import android.view.View
import android.view.ViewGroup
import app.collections.MultiIterator

class ViewDescendantsSequence(
    private val root: View,
) : Sequence<View> {

    override fun iterator(): Iterator<View> = iterator {
        yield(root)
        when (root) {
            is ViewGroup -> {
                val iterator = ViewTreeIterator(MultiIterator(1, root))
                yieldAll(iterator)
            }
        }
    }
}
