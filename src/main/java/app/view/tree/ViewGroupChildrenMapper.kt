/*
 * Maps a view to a MultiIterator built on it when the view is a ViewGroup, and to null otherwise.
 */
package app.view.tree

import android.view.View
import android.view.ViewGroup
import app.collections.MultiIterator

class ViewGroupChildrenMapper : Function1<View, MultiIterator<View>?> {
    override operator fun invoke(view: View): MultiIterator<View>? {
        return (view as? ViewGroup)?.let { MultiIterator(1, it) }
    }

    companion object {
        @JvmField
        val INSTANCE = ViewGroupChildrenMapper()
    }
}
